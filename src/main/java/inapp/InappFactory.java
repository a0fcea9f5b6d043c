/*
 * Holds six public fields typed Object, and each group of methods casts them to its own types. One
 * group guards a dependency container by checking keys against declared sets. Another tracks
 * in-app templates per activity class name in "active" and "displayed" maps and keeps frequency
 * caps in SharedPreferences. Others match playback periods against a timeline, track watch-target
 * changes, build a camera session with a fixed preview surface, and assemble messaging request
 * bundles. A field's meaning depends on which methods the caller uses, so its contents must match
 * the casts of those methods.
 */
package inapp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import callbacks.SurfaceCleanup;

import camera.DeferredSurface;
import camera.ErrorListenerHandle;
import camera.SessionSetup;
import camera.SessionSetupBuilder;

import camerax.DynamicRangeSpec;
import camerax.FixedSurface;
import camerax.SessionErrorCallback;

import collect.FrozenList;
import collect.FrozenMap;

import collection.EntryIterator;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.pelteno.insider.ActiveTemplatesQuery;
import com.pelteno.insider.ErrorConsumer;
import com.pelteno.insider.ErrorHandler;
import com.pelteno.insider.FactoryCallback;
import com.pelteno.insider.InappCloseCallback;
import com.pelteno.insider.InappDisplayState;
import com.pelteno.insider.InappRepository;
import com.pelteno.insider.InappSettings;
import com.pelteno.insider.InappTemplate;
import com.pelteno.insider.InsiderConsumer;
import com.pelteno.insider.InsiderCore;
import com.pelteno.insider.InsiderEvent;
import com.pelteno.insider.InsiderFunction;
import com.pelteno.insider.InsiderLogger;
import com.pelteno.insider.InsiderState;
import com.pelteno.insider.InsiderUtils;

import common.TimeUtil;

import components.DeferredValue;
import components.DependencyContainer;
import components.QualifiedKey;
import components.ScopedPublisher;

import concurrent.ExecutorSupplier;

import continuation.ResultContinuation;

import core.AppHandle;

import dependency.MissingDependencyException;

import events.EventPublisher;

import exec.ImmediateExecutor;

import executors.InlineExecutor;

import futures.CallbackRunner;
import futures.FutureSupport;

import gms.ServiceMetadata;

import heartbeat.HeartBeatSource;
import heartbeat.HeartBeatSourceImpl;

import index.TargetKeyIndex;

import inject.ValueProvider;

import installations.AuthTokenResult;
import installations.InstallationsClient;

import lifecycle.Completion;

import listenable.PendingFuture;

import local.TargetInfo;

import media.PlaybackController;
import media.PlaybackTimeline;
import media.TimelinePeriod;

import messaging.AppMetadata;

import model.DocKey;
import model.MutableDoc;

import player.PlaybackControllerImpl;
import player.PlaybackSnapshot;

import remote.TargetMetadataStore;
import remote.WatchTargetState;

import rpc.IpcClient;
import rpc.IpcRequest;
import rpc.ResponseMapper;
import rpc.RpcClient;
import rpc.RpcContinuation;
import rpc.RpcExecutor;

import source.PeriodId;
import source.PeriodMapBuilder;

import useragent.UserAgentSource;

import util.Checks;

import view.ChangeType;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Which type each field holds is decided only by the casts in the method being called; the
 * no-argument constructor fills them with maps, a list and two callbacks, while the int
 * constructor leaves every field null.
 */
public final class InappFactory implements DependencyContainer {
    /**
     * Read as the set of declared plain keys, as the map from event name to template, as a target
     * metadata store, as the fixed preview surface, or as the app handle, depending on the method.
     */
    public Object templateMap;
    /**
     * Read as the backing container, as a period id, as the current session error listener, or as
     * the installations client.
     */
    public Object delegate;

    @Override
    public Object get(QualifiedKey key) {
        if(!((Set)templateMap).contains(key)) {
            throw new MissingDependencyException("Attempting to request an undeclared dependency " + key + ".");
        }
        return ((DependencyContainer)delegate).get(key);
    }

    @Override
    public Object get(Class type) {
        if(!((Set)templateMap).contains(QualifiedKey.unqualified(type))) {
            String message = "Attempting to request an undeclared dependency " + type + ".";
            throw new MissingDependencyException(message);
        }
        Object value = ((DependencyContainer)delegate).get(type);
        if(!type.equals(EventPublisher.class)) {
            return value;
        }
        EventPublisher publisher = (EventPublisher)value;
        return new ScopedPublisher(publisher);
    }

    /**
     * Read as the declared provider keys, as the map from activity class name to the template now
     * on screen, as a queue of period ids, as the lock for the session snapshots, as the map from
     * target id to watch state, or as app metadata.
     */
    public Object activeInapps;
    /**
     * Read as the declared deferred keys, as the map from activity name to templates already
     * closed or paused, as the session set, as the period-to-timeline map, as the document map, as
     * the session configuration, or as the RPC client.
     */
    public Object displayedInapps;

    /**
     * Read as the declared set keys, as the list of JSON records of seen in-app ids, as a period
     * id, as the map from document key to target ids, as the preview size, or as the user-agent
     * provider.
     */
    public Object eventList;

    /**
     * Read as the declared keys for set providers, as the default period id, as the set of
     * sessions being created, or as the heartbeat provider.
     */
    public Object defaultPeriod;

    @Override
    public ValueProvider setOfProvider(QualifiedKey key) {
        if(!((Set)defaultPeriod).contains(key)) {
            throw new MissingDependencyException("Attempting to request an undeclared dependency Provider<Set<" + key + ">>.");
        }
        return ((DependencyContainer)delegate).setOfProvider(key);
    }

    @Override
    public ValueProvider getProvider(QualifiedKey key) {
        if(!((Set)activeInapps).contains(key)) {
            throw new MissingDependencyException("Attempting to request an undeclared dependency Provider<" + key + ">.");
        }
        return ((DependencyContainer)delegate).getProvider(key);
    }

    @Override
    public ValueProvider getProvider(Class type) {
        return this.getProvider(QualifiedKey.unqualified(type));
    }

    @Override
    public Set setOf(QualifiedKey key) {
        if(!((Set)eventList).contains(key)) {
            throw new MissingDependencyException("Attempting to request an undeclared dependency Set<" + key + ">.");
        }
        return ((DependencyContainer)delegate).setOf(key);
    }

    @Override
    public DeferredValue getDeferred(QualifiedKey key) {
        if(!((Set)displayedInapps).contains(key)) {
            throw new MissingDependencyException("Attempting to request an undeclared dependency Deferred<" + key + ">.");
        }
        return ((DependencyContainer)delegate).getDeferred(key);
    }

    @Override
    public DeferredValue getDeferred(Class type) {
        return this.getDeferred(QualifiedKey.unqualified(type));
    }

    /**
     * Shows only the template passed in. If it is null, the method only logs, even when the
     * template map has an entry for the event name. If the map has no entry for that name, it logs
     * a different message and returns. Every failure, including a JSONException while building a
     * log payload, goes to the error handler and is not rethrown.
     */
    public void startInapp(InappTemplate template, InsiderEvent event, Activity activity) {
        HashMap hashMap = (HashMap)this.templateMap;
        try {
            // isActivitySuitable may itself re-show a template already on this activity class and
            // then return false, which stops a second start.
            if(this.isActivitySuitable(activity)) {
                // Goes on when a template was passed or the map holds entries. Otherwise, for
                // example with template null and an empty map, it logs that the list is empty.
                if(template != null || !hashMap.isEmpty()) {
                    if(template == null) {
                        if(hashMap.get(event.name) == null) {
                            InsiderLogger.log(
                                    "inapp",
                                    "No app template found matching event",
                                    new JSONObject().put(
                                                    "event_name",
                                                    event.name
                                            )
                                            .put(
                                                    "event_parameters",
                                                    InsiderUtils.toJson(
                                                            event.parameters
                                                    )
                                            )
                                            .put(
                                                    "activity_name",
                                                    activity.getClass().getSimpleName()
                                            ),
                                    "InappFactory-startInapp"
                            );
                            return;
                        }
                    }
                    if(template != null) {
                        // A template still bound to an earlier activity is stopped under that
                        // activity's class name first, which moves it to the displayed map and
                        // destroys it.
                        Activity previousActivity = template.activity;
                        if(previousActivity != null) {
                            this.stopInapp(previousActivity.getClass().getSimpleName());
                        }

                        HashMap hashMap1 = (HashMap)this.activeInapps;
                        // Entries are keyed by simple class name, so two instances of one activity
                        // class share a slot. The template is registered before the show or hide
                        // so that hideInapp finds it as active.
                        hashMap1.put(activity.getClass().getSimpleName(), template);
                        // With in-apps disallowed and no forceShow, hideInapp immediately closes
                        // the template and moves it to the displayed map. A forceShow template is
                        // shown anyway.
                        if(!InsiderState.inappsAllowed && !template.forceShow) {
                            this.hideInapp(activity.getClass().getSimpleName());
                        }
                        else {
                            template.show(activity, true);
                        }
                    }
                    else {
                        InsiderLogger.log(
                                "inapp",
                                "No available app template found",
                                new JSONObject().put(
                                                "event_name",
                                                event.name
                                        )
                                        .put(
                                                "event_parameters",
                                                InsiderUtils.toJson(
                                                        event.parameters
                                                )
                                        )
                                        .put(
                                                "activity_name",
                                                activity.getClass().getSimpleName()
                                        ),
                                "InappFactory-startInapp"
                        );
                    }
                }
                else {
                    InsiderLogger.log(
                            "inapp",
                            "App template list is empty",
                            new JSONObject().put(
                                            "event_name",
                                            event.name
                                    )
                                    .put(
                                            "event_parameters",
                                            InsiderUtils.toJson(
                                                    event.parameters
                                            )
                                    )
                                    .put(
                                            "activity_name",
                                            activity.getClass().getSimpleName()
                                    ),
                            "InappFactory-startInapp"
                    );
                }
            }
            else {
                InsiderLogger.log(
                        "inapp",
                        "Current activity not suitable",
                        new JSONObject().put(
                                        "event_name",
                                        event.name
                                )
                                .put(
                                        "event_parameters",
                                        InsiderUtils.toJson(
                                                event.parameters
                                        )
                                )
                                .put(
                                        "activity_name",
                                        activity.getClass().getSimpleName()
                                ),
                        "InappFactory-startInapp"
                );
            }

        }
        catch(Exception ex) {
            ErrorHandler.instance.report(ex);
        }
    }

    /**
     * An active template is recorded as displayed, its flags and the global displaying flag are
     * cleared, and it is destroyed. A displayed template that is still showing is only closed and
     * stays in the displayed map.
     */
    public void stopInapp(String s) {
        HashMap displayed = (HashMap)this.displayedInapps;
        HashMap active = (HashMap)this.activeInapps;
        try {
            if(this.isActiveInapp(s)) {
                InappTemplate template = (InappTemplate)active.get(s);
                displayed.put(s, template);
                // Catches destroy failures on their own, so the removal from the active map below
                // still runs.
                try {
                    template.isShowing = false;
                    InappDisplayState.isDisplaying = false;
                    template.destroy();
                }
                catch(Exception ex) {
                    ErrorHandler.instance.report(ex);
                }
                active.remove(s);
            }
            else if(this.isDisplayedInapp(s)) {
                InappTemplate template = (InappTemplate)displayed.get(s);
                if(template != null && template.isShowing) {
                    template.close(null);
                }
            }
        }
        catch(Exception ex) {
            ErrorHandler.instance.report(ex);
            return;
        }
    }

    /**
     * Destroys like stopInapp but does not record the template as displayed, and does nothing for
     * templates that are only in the displayed map.
     */
    public void releaseInapp(String s) {
        HashMap active = (HashMap)this.activeInapps;
        try {
            if(this.isActiveInapp(s)) {
                InappTemplate template = (InappTemplate)active.get(s);
                try {
                    template.isShowing = false;
                    InappDisplayState.isDisplaying = false;
                    template.destroy();
                }
                catch(Exception ex) {
                    ErrorHandler.instance.report(ex);
                }
                active.remove(s);
            }
        }
        catch(Exception ex) {
            ErrorHandler.instance.report(ex);
            return;
        }
    }

    /**
     * In the active branch the callback goes to close. Because close is not wrapped on its own, an
     * exception from it skips the removal from the active map. Displayed templates are closed with
     * a null callback.
     */
    public void finishInapp(String s, InappCloseCallback callback) {
        HashMap displayed = (HashMap)this.displayedInapps;
        HashMap active = (HashMap)this.activeInapps;
        try {
            if(this.isActiveInapp(s)) {
                InappTemplate template = (InappTemplate)active.get(s);
                displayed.put(s, template);
                template.close(callback);
                active.remove(s);
                return;
            }
            if(this.isDisplayedInapp(s)) {
                InappTemplate template = (InappTemplate)displayed.get(s);
                if(template != null && template.isShowing) {
                    template.close(null);
                }
            }
        }
        catch(Exception ex) {
            ErrorHandler.instance.report(ex);
            return;
        }
    }

    /**
     * done.complete runs only when no exception occurs; after a reported failure the completion is
     * never signalled.
     */
    public void pauseInapp(String s, Completion done) {
        HashMap displayed = (HashMap)this.displayedInapps;
        HashMap active = (HashMap)this.activeInapps;
        try {
            if(this.isActiveInapp(s)) {
                InappTemplate template = (InappTemplate)active.get(s);
                if(template != null) {
                    template.pause();
                    displayed.put(s, template);
                    active.remove(s);
                }
            }
            else if(this.isDisplayedInapp(s)) {
                InappTemplate template = (InappTemplate)displayed.get(s);
                if(template != null && template.isShowing) {
                    template.pause();
                }
            }
            done.complete();
        }
        catch(Exception ex) {
            ErrorHandler.instance.report(ex);
            return;
        }
    }

    /**
     * A forceShow template is left alone while in-apps are disallowed. For example, allowed=false
     * with forceShow=true skips it, while allowed=false with forceShow=false closes it with reason
     * 9.
     */
    public void hideInapp(String s) {
        HashMap displayed = (HashMap)this.displayedInapps;
        HashMap active = (HashMap)this.activeInapps;
        try {
            if(this.isActiveInapp(s)) {
                InappTemplate template = (InappTemplate)active.get(s);
                if(template != null && (InsiderState.inappsAllowed || !template.forceShow)) {
                    try {
                        template.closeReason = 9;
                        template.close(null);
                    }
                    catch(Exception ex) {
                        ErrorHandler.instance.report(ex);
                    }

                    // Moves the template to the displayed map even when close threw.
                    displayed.put(s, template);
                    active.remove(s);
                }
            }
            else if(this.isDisplayedInapp(s)) {
                InappTemplate template = (InappTemplate)displayed.get(s);
                if(template != null && template.isShowing && (InsiderState.inappsAllowed || !template.forceShow)) {
                    try {
                        template.closeReason = 9;
                        template.close(null);
                    }
                    catch(Exception ex) {
                        ErrorHandler.instance.report(ex);
                    }
                }
            }
        }
        catch(Exception ex) {
            ErrorHandler.instance.report(ex);
            return;
        }
    }

    /**
     * Appends a record with id, variant and a fresh timestamp for each incoming id not already in
     * the list. Ids are collected only from the existing list, so an id repeated within the
     * incoming array is appended once per occurrence. A missing key throws partway, and records
     * appended before that point stay.
     */
    public void mergeInappIds(JSONArray array) {
        ArrayList arrayList = (ArrayList)this.eventList;
        try {
            HashSet hashSet = new HashSet();
            for(int i = 0; i < arrayList.size(); ++i) {
                JSONObject object = (JSONObject)arrayList.get(i);
                if(object.has("inapp_id")) {
                    hashSet.add(object.getInt("inapp_id"));
                }
            }

            for(int i = 0; i < array.length(); ++i) {
                JSONObject object = array.getJSONObject(i);
                int inappId = object.getInt("inapp_id");
                if(!hashSet.contains(inappId)) {
                    arrayList.add(new JSONObject().put("inapp_id", inappId).put("variant_id",
                    object.getInt("variant_id")).put("timestamp",
                    InsiderUtils.timestamp()));
                }
            }
        }
        catch(Exception ex) {
            ErrorHandler.instance.report(ex);
            return;
        }
    }

    /**
     * A key mapped to null counts as absent, as does a null or empty map.
     */
    public boolean isActiveInapp(String s) {
        HashMap hashMap = (HashMap)this.activeInapps;
        if(hashMap != null && hashMap.size() > 0 && hashMap.containsKey(s) && hashMap.get(s) != null) {
            return true;
        }

        return false;
    }

    public boolean isDisplayedInapp(String s) {
        HashMap displayedInapps = (HashMap)this.displayedInapps;
        if(displayedInapps != null && displayedInapps.size() > 0 && displayedInapps.containsKey(
                s) && displayedInapps.get(s) != null) {
            return true;
        }

        return false;
    }

    /**
     * Starts from orientation 1, so a failure while reading the configuration leaves the activity
     * treated as suitable. An existing showing template in portrait is moved onto this activity,
     * destroyed first if it was bound to another instance, and false is returned. A showing
     * template in landscape also returns false. A template that is not showing is treated as stale
     * and removed before the orientation check.
     */
    public boolean isActivitySuitable(Activity activity) {
        HashMap active = (HashMap)this.activeInapps;
        int orientation = 1;
        try {
            orientation = activity.getResources().getConfiguration().orientation;
            InappTemplate template = (InappTemplate)active.get(activity.getClass().getSimpleName());
            if(template != null) {
                if(orientation == 1 && template.isShowing) {
                    Activity shownActivity = template.activity;
                    if(shownActivity != null && !activity.equals(shownActivity)) {
                        try {
                            template.destroy();
                        }
                        catch(Exception ex) {
                            ErrorHandler.instance.report(ex);
                        }
                    }
                    template.show(activity, false);
                    return false;
                }
                if(template.isShowing) {
                    return false;
                }
                active.remove(activity.getClass().getSimpleName());
            }
        }
        catch(Exception ex) {
            ErrorHandler.instance.report(ex);
        }
        // Landscape activities are never suitable.
        return orientation != 2;
    }

    /**
     * Gathers templates from the repository query and from the flattened map values, applies the
     * consumer to each, then empties all four collections. An exception from the consumer is
     * reported and skips the clearing.
     */
    public void clearAll() {
        HashMap hashMap = (HashMap)this.templateMap;
        try {
            InappRepository repository = (InappRepository)InsiderCore.getInstance().getComponent(InappRepository.class);
            List list;
            try {
                // Blocks the calling thread until the query on the repository executor finishes.
                // Any failure falls back to an empty list, so the in-memory templates are still
                // processed.
                list = (List)repository.executor.submit(new ActiveTemplatesQuery(repository)).get();
            }
            catch(Exception ex) {
                list = new ArrayList();
            }
            ArrayList arrayList = new ArrayList(list);
            arrayList.addAll(
                    (Collection)hashMap.values()
                            .stream()
                            .flatMap(new InsiderFunction(6))
                            .collect(Collectors.toList()));
            arrayList.forEach(new InsiderConsumer(1));
            hashMap.clear();
            ((HashMap)this.activeInapps).clear();
            ((HashMap)this.displayedInapps).clear();
            ((ArrayList)this.eventList).clear();
        }
        catch(Exception ex) {
            ErrorHandler.instance.report(ex);
            return;
        }
    }

    /**
     * The default-period and delegate callbacks receive this instance, so they see the same
     * collections.
     */
    public InappFactory() {
        this.templateMap = new HashMap();
        this.activeInapps = new HashMap();
        this.displayedInapps = new HashMap();
        this.eventList = new ArrayList();
        this.defaultPeriod = new ErrorConsumer(this);
        this.delegate = new FactoryCallback(this, 0);
    }

    public InappFactory(int i) {
    }

    /**
     * Walks the keys of one parsed copy and removes expired ids from a second copy, so the object
     * being iterated is never modified. An entry stored as -1 is also removed here, since the
     * current time is never below -1. Nothing is written back when the stored map is empty.
     */
    public static void pruneInappFrequency(SharedPreferences preferences) {
        try {
            String s = preferences.getString("insider_inapp_frequency", "{}");
            JSONObject frequencies = new JSONObject(s);
            JSONObject remaining = new JSONObject(s);
            if(frequencies.length() != 0 && !s.equals("{}")) {
                Iterator<String> iterator = frequencies.keys();
                while(true) {
                    if(!iterator.hasNext()) {
                        break;
                    }
                    String k = iterator.next();
                    if(System.currentTimeMillis() < frequencies.getLong(k)) {
                        continue;
                    }
                    remaining.remove(k);
                }
                preferences.edit().putString("insider_inapp_frequency", remaining.toString()).apply();
            }
        }
        catch(Exception ex) {
            ErrorHandler.instance.report(ex);
        }
    }

    /**
     * Stores the expiry as epoch millis under the id string and replaces any earlier entry. For
     * example, frequency 3600 at time T stores T+3,600,000. The multiplication uses a long, so
     * large second counts do not overflow int.
     */
    public static void saveInappFrequency(InappTemplate template, SharedPreferences preferences) {
        if(template == null) {
            return;
        }
        try {
            InappSettings settings = template.settings;
            int inappId = settings.inappId;
            int frequencySeconds = settings.frequency;
            boolean frequencyInfinite = (frequencySeconds == -1);
            long frequencyInMillis = frequencySeconds * 1000L;
            long expirationTimestamp = System.currentTimeMillis() + frequencyInMillis;
            long expirationValue = (frequencyInfinite) ? -1L : expirationTimestamp;

            JSONObject jsonObject = new JSONObject();
            String stored = preferences.getString("insider_inapp_frequency", "{}");
            if(stored.length() > 0 && !stored.equals("{}")) {
                jsonObject = new JSONObject(stored);
            }

            jsonObject.put(String.valueOf(inappId), expirationValue);
            String updated = String.valueOf(jsonObject);
            preferences.edit().putString("insider_inapp_frequency", updated).apply();
        }
        catch(Exception ex) {
            ErrorHandler.instance.report(ex);
        }
    }

    /**
     * Has side effects: an id with no stored entry, or one whose expiry has passed, gets a new
     * expiry saved and false returned, so the first check starts a cap window. For example, expiry
     * T+3,600,000 checked at T+1,000 returns true. Parse or preference failures return false.
     */
    public static boolean isInappFrequencyCapped(InappTemplate template, SharedPreferences preferences) {
        if(template == null) {
            return false;
        }
        try {
            String inappId = String.valueOf(template.settings.inappId);
            String stored = preferences.getString("insider_inapp_frequency", "{}");
            if(stored.isEmpty() || stored.equals("{}")) {
                saveInappFrequency(template, preferences);
                return false;
            }

            JSONObject frequencyJson = new JSONObject(stored);

            if(!frequencyJson.has(inappId)) {
                saveInappFrequency(template, preferences);
                return false;
            }
            if(frequencyJson.has(inappId)) {
                // A stored value of -1 never expires.
                if(frequencyJson.getLong(inappId) == -1L) {
                    return true;
                }

                boolean isPassed = (System.currentTimeMillis() >= frequencyJson.getLong(inappId));
                if(isPassed) {
                    saveInappFrequency(template, preferences);
                }

                return !isPassed;
            }
        }
        catch(Exception ex) {
            ErrorHandler.instance.report(ex);
            return false;
        }
        return false;
    }

    /**
     * Takes the lock on the active field and copies the displayed set in its iteration order.
     */
    public ArrayList copyActive() {
        synchronized(this.activeInapps) {
            return new ArrayList((LinkedHashSet)this.displayedInapps);
        }
    }

    /**
     * Re-entering the same monitor is allowed by Java's reentrant locks. Items from the first set
     * come before those from the second in the result.
     */
    public ArrayList copyAll() {
        ArrayList arrayList;
        synchronized(this.activeInapps) {
            arrayList = new ArrayList();
            arrayList.addAll(this.copyActive());
            ArrayList creating;
            synchronized(this.activeInapps) {
                creating = new ArrayList((LinkedHashSet)this.defaultPeriod);
            }
            arrayList.addAll(creating);
        }
        return arrayList;
    }

    /**
     * With an empty queue, adds the default period, the delegate and the event-list period, each
     * skipped when equal to one already added. Otherwise adds every queued period plus the
     * event-list period if it is not queued. addPeriodIfValid reads the old map during the build,
     * so the field is replaced only at the end.
     */
    public void updateCandidates(PlaybackTimeline timeline) {
        PeriodMapBuilder builder = new PeriodMapBuilder(4);
        FrozenList queue = (FrozenList)this.activeInapps;
        if(queue.isEmpty()) {
            this.addPeriodIfValid(builder, (PeriodId)this.defaultPeriod, timeline);
            if(!Objects.equals(this.delegate, this.defaultPeriod)) {
                this.addPeriodIfValid(builder, (PeriodId)this.delegate, timeline);
            }

            if(!Objects.equals(this.eventList, this.defaultPeriod) && !Objects.equals(this.eventList,
            this.delegate)) {
                this.addPeriodIfValid(builder, (PeriodId)this.eventList, timeline);
            }
        }
        else {
            for(int i = 0; i < queue.size(); ++i) {
                this.addPeriodIfValid(builder, (PeriodId)queue.get(i), timeline);
            }

            if(!queue.contains((PeriodId)this.eventList)) {
                this.addPeriodIfValid(builder, (PeriodId)this.eventList, timeline);
            }
        }

        this.displayedInapps = builder.build();
    }

    /**
     * A null id is ignored. A period present in the new timeline is mapped to it; otherwise it
     * keeps its earlier timeline, and it is dropped if it had none.
     */
    public void addPeriodIfValid(PeriodMapBuilder builder, PeriodId periodId, PlaybackTimeline timeline) {
        if(periodId != null) {
            if(timeline.getIndexOfPeriod(periodId.periodUid) != -1) {
                builder.put(periodId, timeline);
                return;
            }
            // Fall back to the timeline last known for this period.
            PlaybackTimeline knownTimeline = (PlaybackTimeline)((FrozenMap)this.displayedInapps).get(periodId);
            if(knownTimeline != null) {
                builder.put(periodId, knownTimeline);
            }
        }
    }

    /**
     * Derives the current period uid and, for content only, the next ad group after the content
     * position, measured in microseconds relative to the period's offset in its window; it stays
     * -1 during ads or with an empty timeline. Returns the first list entry that matches. The
     * fallback period is tried only when the list is empty.
     */
    public static PeriodId findMatchingPeriod(PlaybackController player, FrozenList list, PeriodId fallbackPeriod, TimelinePeriod period) {
        PlaybackControllerImpl player1 = (PlaybackControllerImpl)player;
        PlaybackTimeline timeline = player1.getCurrentTimeline();
        // The thread check runs before playbackInfo is read. An empty playback timeline falls back
        // to period index 0.
        player1.verifyApplicationThread();
        boolean emptyTimeline = player1.playbackInfo.timeline.isEmpty();
        int periodIndex;
        if(emptyTimeline) {
            periodIndex = 0;
        }
        else {
            PlaybackSnapshot playbackInfo = player1.playbackInfo;
            periodIndex = playbackInfo.timeline.getIndexOfPeriod(playbackInfo.periodId.periodUid);
        }
        Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(periodIndex);
        int adGroupIndex = !player1.isPlayingAd() && !timeline.isEmpty()
                ? timeline.getPeriod(periodIndex, period, false)
                        .getAdGroupIndexAfterPositionUs(TimeUtil.msToUs(player1.getContentPosition()) - period.positionInWindowUs)
                : -1;
        for(int i = 0; i < list.size(); ++i) {
            PeriodId candidate = (PeriodId)list.get(i);
            if(matchesPeriod(candidate, periodUid, player1.isPlayingAd(), player1
                    .getCurrentAdGroupIndex(), player1.getCurrentAdIndexInAdGroup(), adGroupIndex)) {
                return candidate;
            }
        }

        if(list.isEmpty() && fallbackPeriod != null &&
                matchesPeriod(fallbackPeriod, periodUid, player1.isPlayingAd(), player1
                .getCurrentAdGroupIndex(), player1.getCurrentAdIndexInAdGroup(), adGroupIndex)) {
            return fallbackPeriod;
        }

        return null;
    }

    /**
     * The period uid must be equal. During an ad, the ad group and ad index must both match.
     * During content, the id must have ad group -1 and the same next ad group. For example,
     * content with next group 2 matches (uid, -1, next=2) but not an id with ad group 0.
     */
    public static boolean matchesPeriod(PeriodId periodId, Object periodUid, boolean isPlayingAd, int adGroupIndex, int adIndex, int nextAdGroupIndex) {
        Object uid = periodId.periodUid;
        int group = periodId.adGroupIndex;
        if(!uid.equals(periodUid)) {
            return false;
        }

        return isPlayingAd && group == adGroupIndex && periodId.adIndexInAdGroup == adIndex
                || !isPlayingAd && group == -1 && periodId.nextAdGroupIndex == nextAdGroupIndex;
    }

    /**
     * Walks a snapshot of all sessions in order and stops at the given session, compared by
     * identity; if it is absent, every session is processed. Each earlier session has its held
     * surfaces closed under its own lock and the list set to null, so a repeat call closes nothing
     * twice. The closed callback runs outside that lock.
     */
    public void releaseUntil(SyncCaptureSession session) {
        ArrayList sessions = this.copyAll();
        int size = sessions.size();
        int index = 0;
        while (index < size) {
            Object item = sessions.get(index);
            index++;
            SyncCaptureSession other = (SyncCaptureSession) item;
            if (other == session) {
                break;
            }
            synchronized (other.lock) {
                List held = other.heldSurfaces;
                if (held != null) {
                    for (DeferredSurface surface : (List<DeferredSurface>) held) {
                        surface.close();
                    }
                    other.heldSurfaces = null;
                }
            }
            other.stateCallback.onSessionClosed();
        }
    }

    public boolean hasTarget(int n) {
        return this.getTarget(n) != null;
    }

    /**
     * A target still waiting on responses is treated as unknown. Otherwise the result comes from
     * the metadata store by id, and is null when the id is not there.
     */
    public TargetInfo getTarget(int n) {
        WatchTargetState state = (WatchTargetState) ((HashMap) this.activeInapps).get(n);
        if (state != null && state.pendingResponses != 0) {
            return null;
        }
        return (TargetInfo) ((HashMap) ((TargetMetadataStore) this.templateMap).targetDataById).get(n);
    }

    /**
     * Ignored for unknown or pending targets. A key currently indexed for the target is marked
     * REMOVED; otherwise any pending change for the key is dropped. Both branches mark the state
     * changed, record the target id under the key, and store the document only when it is
     * non-null.
     */
    public void updateTarget(int n, DocKey key, MutableDoc document) {
        if (this.hasTarget(n)) {
            WatchTargetState state = this.getOrCreateTargetState(n);
            HashMap hashMap = state.documentChanges;
            if (((TargetKeyIndex) ((TargetMetadataStore) this.templateMap).keyIndex).keysForTarget(n).keys.contains(key)) {
                state.hasChanges = true;
                hashMap.put(key, ChangeType.REMOVED);
            } else {
                state.hasChanges = true;
                hashMap.remove(key);
            }
            Set set = (Set) ((HashMap) this.eventList).get(key);
            if (set == null) {
                set = new HashSet();
                ((HashMap) this.eventList).put(key, set);
            }
            set.add(n);
            if (document != null) {
                ((HashMap) this.displayedInapps).put(key, document);
            }
        }
    }

    /**
     * Asserts that the target has a state with zero pending responses, then replaces it with a
     * fresh state. Each key still indexed for the target goes through updateTarget with no
     * document, which marks every such key REMOVED.
     */
    public void resetTarget(int n) {
        HashMap states = (HashMap) this.activeInapps;
        Checks.hardAssert(states.get(n) != null && ((WatchTargetState) states.get(n)).pendingResponses == 0, "Should only reset active targets");
        states.put(n, new WatchTargetState());
        Iterator iterator = ((TargetKeyIndex) ((TargetMetadataStore) this.templateMap).keyIndex).keysForTarget(n).iterator();
        while (true) {
            EntryIterator entries = (EntryIterator) iterator;
            // Checks the iterator wrapped by EntryIterator for more entries before advancing it.
            if (!((Iterator) entries.source).hasNext()) {
                return;
            }
            this.updateTarget(n, (DocKey) entries.next(), null);
        }
    }

    /**
     * Creates and stores an empty state on first access, so later calls for the same id share it.
     */
    public WatchTargetState getOrCreateTargetState(int n) {
        HashMap states = (HashMap) this.activeInapps;
        WatchTargetState state = (WatchTargetState) states.get(n);
        if (state == null) {
            state = new WatchTargetState();
            states.put(n, state);
        }
        return state;
    }

    /**
     * Sizes a texture's buffers to the stored size and wraps it in a fixed surface that becomes
     * the session's single output. A second call replaces the stored surface, while each earlier
     * surface keeps its own cleanup listener.
     */
    public SessionSetup createPipeline() {
        SurfaceTexture texture = new SurfaceTexture(0);
        Size size = (Size) this.eventList;
        texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface surface = new Surface(texture);
        SessionSetupBuilder builder = SessionSetupBuilder.createFrom((MeteringRepeatingConfig) this.displayedInapps, size);
        builder.captureConfig.templateType = 1;
        DeferredSurface deferredSurface = new FixedSurface(surface);
        this.templateMap = deferredSurface;
        // Release the surface and its texture once the deferred surface terminates.
        PendingFuture termination = FutureSupport.nonCancellationPropagating(deferredSurface.terminationFuture);
        SurfaceCleanup cleanup = new SurfaceCleanup(5, surface, texture);
        InlineExecutor executor = ExecutorSupplier.direct();
        termination.addListener(new CallbackRunner(0, termination, cleanup), executor);
        builder.addSurface((FixedSurface) this.templateMap, DynamicRangeSpec.SDR, -1);
        // The previous listener is closed before the new one replaces it, so only the latest
        // session reports errors here.
        ErrorListenerHandle previous = (ErrorListenerHandle) this.delegate;
        if (previous != null) {
            previous.close();
        }
        ErrorListenerHandle listener = new ErrorListenerHandle(new SessionErrorCallback(this, 3));
        this.delegate = listener;
        builder.errorListener = listener;
        return builder.build();
    }

    public Task onTaskDone(Task task) {
        return task.continueWith(new ImmediateExecutor(2), new ResultContinuation(this, 9));
    }

    /**
     * Token or installation-id failures while filling the bundle come back as a failed task, not
     * as an exception. Below version code 12000000, the request goes to the service only if an
     * instance-id implementation is present; otherwise it fails with MISSING_INSTANCEID_SERVICE.
     */
    public Task sendRequest(String sender, String scope, Bundle bundle) {
        try {
            this.addTokenAndMetadata(sender, scope, bundle);
        }
        catch (InterruptedException | ExecutionException throwable) {
            return Tasks.forException(throwable);
        }
        RpcClient rpc = (RpcClient) this.displayedInapps;
        RpcExecutor executor = RpcExecutor.INSTANCE;
        ServiceMetadata metadata = rpc.metadata;
        if (metadata.getGmsVersionCode() < 12000000) {
            if (metadata.getIidImplementation() != 0) {
                return rpc.sendToService(bundle).continueWithTask(executor, new RpcContinuation(1, rpc, bundle));
            }
            return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
        }
        IpcClient client = IpcClient.getInstance(rpc.context);
        int requestId;
        synchronized (client) {
            // The id is drawn under the client's lock, so concurrent requests get distinct ids.
            requestId = client.nextRequestId++;
        }
        return client.send(new IpcRequest(requestId, 1, bundle, 1)).continueWith(executor, ResponseMapper.INSTANCE);
    }

    /**
     * Scope and sender go in first, and subtype repeats the sender.
     */
    public void addTokenAndMetadata(String sender, String scope, Bundle bundle) throws ExecutionException, InterruptedException {
        bundle.putString("scope", scope);
        bundle.putString("sender", sender);
        bundle.putString("subtype", sender);
        AppHandle app = (AppHandle) this.templateMap;
        app.checkNotDeleted();
        bundle.putString("gmp_app_id", app.options.applicationId);
        AppMetadata metadata = (AppMetadata) this.activeInapps;
        int gmsVersion;
        // A cached version code of 0 means not read yet. If the package info is null it stays 0
        // and is looked up again on the next call.
        synchronized (metadata) {
            if (metadata.gmsVersionCode == 0) {
                PackageInfo info = metadata.getPackageInfo("com.google.android.gms");
                if (info != null) {
                    metadata.gmsVersionCode = info.versionCode;
                }
            }
            gmsVersion = metadata.gmsVersionCode;
        }
        bundle.putString("gmsv", Integer.toString(gmsVersion));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", ((AppMetadata) this.activeInapps).getAppVersionCode());
        AppMetadata versionMetadata = (AppMetadata) this.activeInapps;
        String versionName;
        // The version name is filled at most once per metadata object; later calls reuse it under
        // the same lock.
        synchronized (versionMetadata) {
            if ((String) versionMetadata.appVersionName == null) {
                versionMetadata.populateAppVersionInfo();
            }
            versionName = (String) versionMetadata.appVersionName;
        }
        bundle.putString("app_ver_name", versionName);
        AppHandle namedApp = (AppHandle) this.templateMap;
        namedApp.checkNotDeleted();
        String appName = namedApp.name;
        String nameHash = "[HASH-ERROR]";
        try {
            // Base64 flags 11 combine URL-safe, no-wrap and no-padding output. When SHA-1 is
            // unavailable, the placeholder text is sent instead.
            nameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.getBytes()), 11);
        }
        catch (NoSuchAlgorithmException ignored) {
            // The placeholder hash is sent instead.
        }
        bundle.putString("firebase-app-name-hash", nameHash);
        // A failed or empty auth token is only logged, and the request goes ahead without it.
        try {
            String token = ((AuthTokenResult) Tasks.await(((InstallationsClient) this.delegate).getAuthToken())).token;
            if (!TextUtils.isEmpty(token)) {
                bundle.putString("Goog-Firebase-Installations-Auth", token);
            } else {
                Log.w("FirebaseMessaging", "FIS auth token is empty");
            }
        }
        catch (ExecutionException | InterruptedException exception) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", exception);
        }
        // Unlike the token, a failure fetching the installation id propagates to sendRequest.
        bundle.putString("appid", (String) Tasks.await(((InstallationsClient) this.delegate).getInstallationId()));
        bundle.putString("cliv", "fcm-25.0.1");
        HeartBeatSource heartBeat = (HeartBeatSource) ((ValueProvider) this.defaultPeriod).get();
        UserAgentSource userAgent = (UserAgentSource) ((ValueProvider) this.eventList).get();
        // Heartbeat and user-agent headers are added only when both providers yield values and the
        // heartbeat code differs from 1.
        if (heartBeat != null && userAgent != null) {
            int heartBeatCode = ((HeartBeatSourceImpl) heartBeat).getHeartBeatCode();
            if (heartBeatCode != 1) {
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(HeartBeatCodes.getCode(heartBeatCode)));
                bundle.putString("Firebase-Client", userAgent.getUserAgent());
            }
        }
    }
}
