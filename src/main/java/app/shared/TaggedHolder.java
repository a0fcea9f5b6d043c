/*
 * Bundles several unrelated helpers behind one class whose constructor picks a role. Each
 * constructor fixes kind and gives payload, holder and active a meaning of their own, and instance
 * methods cast those fields to the types their role needs, so they only work on instances from the
 * matching constructor. The roles include a locked ImageReader proxy, a run-once lazy Supplier, a
 * transport stream's shutdown-then-terminate lifecycle, a connectivity receiver, an in-app view
 * host, a reflective object-constructor lookup and an index-backed query planner that reads a
 * DocumentStore and an IndexManager. Static helpers check a requested DynamicRange against fully
 * specified candidates and a constraint set, and filter query inputs.
 */
package app.shared;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;
import androidx.datastore.preferences.protobuf.m_2;
import androidx.lifecycle.y0_2;

import com.google.gson.InstanceCreator;
import com.google.gson.reflect.TypeToken;
import com.pelteno.insider.d_2;
import com.pelteno.insider.p2_2;
import com.pelteno.insider.s2_2;
import com.pelteno.insider.t0_2;
import com.pelteno.insider.x0_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.function.Supplier;

import org.json.JSONObject;

import app.camera.ImageReaderProxy;
import app.camera.ImageListener;
import app.sync.TrackedResource;
import app.util4.StoreUiUtils;
import app.query.QueryFilter;
import app.query.PipelineQuery;
import app.query.SimpleQuery;
import app.query.QueryTarget;
import app.query.QuerySegment;
import app.query.FilterGroup;
import app.query.FieldFilter;
import app.query.FilterOp;
import app.query.OrderBy;
import app.query.Bound;
import app.error.UnsupportedQueryException;
import pipeline.PipelineStage;
import app.ui.support.AppUtils;
import compat.TaskDispatcher;
import app.dynamic.ConstraintSource;
import app.ui.util.ProductSectionKt;
import app.ui.util.UiHelpers2;
import app.index.EntryList;
import app.index.SortedEntryMap;
import app.index.ExpressionInput;
import app.index.RankedEntry;
import app.index.IndexSegment;
import app.index.FieldPath;
import app.index.FieldName;
import app.index.DocumentKey;
import app.index.DocumentPath;
import app.index.CombinedSummary;
import app.index.IndexSummary;
import app.index.IndexManager;
import app.index.PositionIndex;
import app.index.encoding.DirectionalEncoder;
import app.index.encoding.EncodedBuffer;
import app.index.encoding.IndexEncoder;
import app.values.ValueIndexWriter;
import app.sync.DocumentStore;
import app.sync.TransportState;
import app.sync.StreamInfo;
import app.sync.TerminationTask;
import app.sync.ShutdownTask;
import app.sync.SqlStatement;
import app.transport.TransportEntry;
import app.transport.SerialExecutor;
import app.transport.TerminationReason;
import app.range.RangeUtils;
import app.range.RangeEntry;
import app.util6.IteratorWrapper;
import app.meta.MetadataSource;
import app.net.ConnectivityReceiver;
import app.net.ReceiverCallback;
import app.net.CollectionFactory;
import app.ui.helpers3.FieldValue;
import app.shared2.AbstractTypedDecoder;
import app.reflect.ReflectionHelper;
import app.codec.EnumFactory;
import app.codec.ErrorFactory;
import app.codec.ObjectConstructorHolder;
import app.codec.TypeUtils;
import app.codec.OrderedStringMap;
import app.core2.TaggedCallback;
import app.text.MessageBuilder;
import app.camera.quirks.QuirkRegistry;
import app.runtime.RuntimeFactory;
import app.concurrent.ExecutorWrapper;
import app.camera2.CharacteristicsHolder;
import ui.selection.SuccessResult;
import app.outline.WindowUtils;
import app.sql.SqlUtils;
import app.util.BitUtils;
import app.ui.helpers2.UiHelpers;
import unnamed.StringConcat;

public final class TaggedHolder implements ImageReaderProxy, TrackedResource {
    /**
     * Role tag fixed by each constructor; toString switches on it, giving special output only for
     * 8 and 10.
     */
    public final int kind;
    /**
     * Role-dependent object, e.g. the ImageReader, Supplier, StreamInfo, Context, executor or
     * InstanceCreator map.
     */
    public Object payload;
    /**
     * Role-dependent companion object; for the ImageReader role it is the private lock that every
     * proxy method synchronizes on.
     */
    public Object holder;
    /**
     * Role-dependent flag: cleared-listener state, resolved state, shutdown seen, receiver
     * registered or Unsafe fallback allowed, depending on the constructor.
     */
    public boolean active;

    /**
     * Role 11 leaves every other field null or false, so toString falls through to the default
     * Object output.
     */
    public TaggedHolder() {
        this.kind = 11;
    }

    /**
     * Intersects set in place with the constraints reported for dynamicRange. The set must be
     * non-empty on entry; if the range reports no constraints the set is left as it is. Example:
     * set {A, B} and constraints {B, C} leave {B}; set {A} and constraints {C} empty the set and
     * throw IllegalArgumentException, with the set already emptied.
     */
    public static void validateConstraints(HashSet set, DynamicRange dynamicRange, TaskDispatcher taskDispatcher) {
        StoreUiUtils.checkState("Cannot update already-empty constraints.", !set.isEmpty());
        Set constraintsFor = ((ConstraintSource) taskDispatcher.target).constraintsFor(dynamicRange);
        if (constraintsFor.isEmpty()) {
            return;
        }
        // Copy taken before retainAll mutates set, so the error message can still list the
        // original constraints.
        HashSet hashSet = new HashSet(set);
        set.retainAll(constraintsFor);
        if (set.isEmpty()) {
            String join = TextUtils.join("\n  ", constraintsFor);
            String join2 = TextUtils.join("\n  ", hashSet);
            StringBuilder sb = new StringBuilder("Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  ");
            sb.append(dynamicRange);
            sb.append("\nConstraints:\n  ");
            sb.append(join);
            sb.append("\nExisting constraints:\n  ");
            sb.append(join2);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    /**
     * Walks the map in its iteration order and keeps each value the filter matches, starting from
     * an empty list that carries the filter's sort order; each with call returns the list that
     * replaces the current one.
     */
    public static EntryList filterCandidates(QueryFilter queryFilter, SortedEntryMap sortedEntryMap) {
        EntryList entryList = new EntryList(Collections.EMPTY_LIST, queryFilter.getSortOrder());
        Iterator it = sortedEntryMap.iterator();
        while (it.hasNext()) {
            ExpressionInput expressionInput = (ExpressionInput) ((Map.Entry) it.next()).getValue();
            if (queryFilter.matches(expressionInput)) {
                entryList = entryList.with(expressionInput);
            }
        }
        return entryList;
    }

    /**
     * Tests whether the fully specified candidate satisfies the requested range. Format 0 in the
     * request accepts any candidate format, format 2 accepts anything except 1, other formats must
     * match exactly; bit depth 0 accepts any depth, otherwise depths must be equal. Example:
     * request format 2 with candidate 1 gives false, request 5 with candidate 5 passes the format
     * test.
     */
    public static boolean isRangeCompatible(DynamicRange dynamicRange, DynamicRange dynamicRange2) {
        boolean isFullySpecified = dynamicRange2.isFullySpecified();
        int i = dynamicRange2.format;
        // The candidate must be fully specified; the request may leave format or bit depth at 0.
        StoreUiUtils.checkState("Fully specified range is not actually fully specified.", isFullySpecified);
        int i2 = dynamicRange.format;
        if ((i2 != 2 || i != 1) && (i2 == 2 || i2 == 0 || i2 == i)) {
            int i3 = dynamicRange.bitDepth;
            if (i3 == 0 || i3 == dynamicRange2.bitDepth) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rejects a candidate outside the constraint set with a logged warning before testing format
     * and bit depth.
     */
    public static boolean isCandidateWithinConstraints(DynamicRange dynamicRange, DynamicRange dynamicRange2, HashSet hashSet) {
        if (!hashSet.contains(dynamicRange2)) {
            StringBuilder sb = new StringBuilder("Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  ");
            sb.append(dynamicRange);
            sb.append("\nCandidate dynamic range:\n  ");
            sb.append(dynamicRange2);
            ProductSectionKt.logWarning("DynamicRangeResolver", sb.toString());
            return false;
        }
        return isRangeCompatible(dynamicRange, dynamicRange2);
    }

    /**
     * Returns an explanatory message for types that cannot be constructed directly and null for
     * concrete classes.
     */
    public static String getInstantiationError(Class cls) {
        int modifiers = cls.getModifiers();
        // Interfaces are tested first because reflection also reports interfaces as abstract, so
        // the abstract branch would otherwise catch them with the wrong message.
        if (Modifier.isInterface(modifiers)) {
            StringBuilder sb = new StringBuilder("Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ");
            sb.append(cls.getName());
            return sb.toString();
        } else if (!Modifier.isAbstract(modifiers)) {
            return null;
        } else {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: "
                    + cls.getName() + "\nSee "
                    + "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat("r8-abstract-class");
        }
    }

    /**
     * Reports true only for a pipeline query with a stage named "limit"; every simple query gives
     * false and only the query argument is consulted.
     */
    public static boolean hasLimit(QueryFilter queryFilter, int i, EntryList entryList, IndexSummary indexSummary) {
        if (queryFilter instanceof PipelineQuery) {
            if (queryFilter instanceof PipelineQuery) {
                Iterator it = ((PipelineQuery) queryFilter).pipeline.getStages().iterator();
                while (it.hasNext()) {
                    if (((PipelineStage) it.next()).name.equals("limit")) {
                        return true;
                    }
                }
                return false;
            } else if (queryFilter instanceof SimpleQuery) {
                return false;
            } else {
                throw new UnsupportedQueryException();
            }
        } else {
            SimpleQuery simpleQuery = (SimpleQuery) queryFilter;
            return false;
        }
    }

    /**
     * Returns the first candidate, in the set's insertion order, that is not format 1 and passes
     * the constraint and compatibility checks, or null when the request itself is format 1 or
     * nothing fits.
     */
    public static DynamicRange findCompatibleRange(DynamicRange dynamicRange, LinkedHashSet linkedHashSet, HashSet hashSet) {
        if (dynamicRange.format == 1) {
            return null;
        }
        Iterator it = linkedHashSet.iterator();
        while (it.hasNext()) {
            DynamicRange dynamicRange2 = (DynamicRange) it.next();
            // Each candidate must be non-null and fully specified; a bad entry fails the check
            // instead of being skipped.
            StoreUiUtils.checkNotNull(dynamicRange2, "Fully specified DynamicRange cannot be null.");
            int i = dynamicRange2.format;
            StoreUiUtils.checkState("Fully specified DynamicRange must have fully defined encoding.", dynamicRange2.isFullySpecified());
            if (i != 1 && isCandidateWithinConstraints(dynamicRange, dynamicRange2, hashSet)) {
                return dynamicRange2;
            }
        }
        return null;
    }

    /**
     * Reads under the holder lock so acquiring cannot interleave with close or listener changes on
     * another thread.
     */
    @Override // app.camera.ImageReaderProxy
    public ImageProxy acquireLatestImage2() {
        synchronized (this.holder) {
            Image image = null;
            try {
                image = ((ImageReader) this.payload).acquireLatestImage();
            } catch (RuntimeException e) {
                // An ImageReader whose native context is not set up yet throws a RuntimeException
                // with exactly this message; that case is reported as no image, and any other
                // RuntimeException propagates.
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
            }
            if (image != null) {
                // The platform Image is wrapped in FloatTensor; null means no image was available.
                return new FloatTensor(image);
            }
            return null;
        }
    }

    /**
     * Same as acquireLatestImage2 but takes the next queued image instead of dropping older ones.
     */
    @Override // app.camera.ImageReaderProxy
    public ImageProxy acquireNextImage2() {
        synchronized (this.holder) {
            Image image = null;
            try {
                image = ((ImageReader) this.payload).acquireNextImage();
            } catch (RuntimeException e) {
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
            }
            if (image != null) {
                return new FloatTensor(image);
            }
            return null;
        }
    }

    /**
     * Marks the listener as cleared before detaching it; setImageListener resets the flag when a
     * new listener goes in.
     */
    @Override // app.camera.ImageReaderProxy
    public void clearImageListener() {
        synchronized (this.holder) {
            this.active = true;
            ((ImageReader) this.payload).setOnImageAvailableListener(null, null);
        }
    }

    /**
     * Closes under the same lock, so no acquire or query on another thread runs against the reader
     * mid-close.
     */
    @Override // app.camera.ImageReaderProxy
    public void close() {
        synchronized (this.holder) {
            ((ImageReader) this.payload).close();
        }
    }

    /**
     * Each accessor takes the shared lock, keeping reads ordered with close and acquire calls.
     */
    @Override // app.camera.ImageReaderProxy
    public int getHeight2() {
        synchronized (this.holder) {
            return ((ImageReader) this.payload).getHeight();
        }
    }

    @Override // app.camera.ImageReaderProxy
    public int getImageFormat2() {
        synchronized (this.holder) {
            return ((ImageReader) this.payload).getImageFormat();
        }
    }

    @Override // app.camera.ImageReaderProxy
    public int getMaxImages2() {
        synchronized (this.holder) {
            return ((ImageReader) this.payload).getMaxImages();
        }
    }

    @Override // app.camera.ImageReaderProxy
    public Surface getSurface() {
        synchronized (this.holder) {
            return ((ImageReader) this.payload).getSurface();
        }
    }

    @Override // app.camera.ImageReaderProxy
    public int getWidth2() {
        synchronized (this.holder) {
            return ((ImageReader) this.payload).getWidth();
        }
    }

    /**
     * Clears the cleared flag, wraps this proxy, the executor and the listener in one
     * SearchFiltersKt, and registers that wrapper with the main-thread handler, so the platform
     * callback arrives on the main thread.
     */
    @Override // app.camera.ImageReaderProxy
    public void setImageListener(ImageListener imageListener, Executor executor) {
        synchronized (this.holder) {
            this.active = false;
            SearchFiltersKt searchFiltersKt = new SearchFiltersKt(this, executor, imageListener);
            ((ImageReader) this.payload).setOnImageAvailableListener(searchFiltersKt, UiHelpers.getMainHandler());
        }
    }

    /**
     * Runs the filter against the DocumentStore held in payload, then adds each entry of entryList
     * to that result keyed by its document key, each insert returning the map that replaces the
     * current one.
     */
    public SortedEntryMap applyFilters(EntryList entryList, QueryFilter queryFilter, CombinedSummary combinedSummary) {
        DocumentStore documentStore = (DocumentStore) this.payload;
        SortedEntryMap queryDocuments = documentStore.queryDocuments(queryFilter, combinedSummary, null);
        Iterator iterator = entryList.iterator();
        // The entry list's iterator wraps another one; the wrapped iterator decides when to stop.
        while (((Iterator) ((IteratorWrapper) iterator).delegate).hasNext()) {
            ExpressionInput expressionInput = (ExpressionInput) ((IteratorWrapper) iterator).next();
            queryDocuments = queryDocuments.insert(expressionInput.key, expressionInput);
        }
        return queryDocuments;
    }

    /**
     * Second half of the stream lifecycle: onShutdown must have run first, since it sets active,
     * which is checked here. The stream's registry entry is removed by its numeric id and a y0_2
     * with false is queued on the transport's serial executor.
     */
    public void onTransportTerminated() {
        AppUtils.requireStateWithMessage("transportShutdown() must be called before transportTerminated().", this.active);
        TransportState transportState = (TransportState) this.holder;
        StreamInfo streamInfo = (StreamInfo) this.payload;
        transportState.logger.log(2, "{0} Terminated", streamInfo.getId());
        TransportEntry removedEntry = (TransportEntry) transportState.registry.entries.remove(Long.valueOf(streamInfo.getId().number));
        SerialExecutor serialExecutor = transportState.executor;
        serialExecutor.execute(new y0_2(transportState, streamInfo, false));
        // The TerminationTask is queued on the same serial executor only when the pending
        // collection is empty, so it runs after the y0_2 queued above.
        Iterator it = transportState.pending.iterator();
        if (!it.hasNext()) {
            serialExecutor.execute(new TerminationTask(this, 1));
            return;
        }
        if (it.next() == null) {
            streamInfo.getAttributes();
            throw null;
        }
        throw new ClassCastException();
    }

    /**
     * Role 8 prints its map; role 10 builds a selection description; every other role uses
     * Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 8:
                return ((Map) this.payload).toString();
            case 10: {
                StringBuilder sb = new StringBuilder("SingleSelectionLayout(isStartHandle=").append(this.active)
                        .append(", crossed=");
                // compareBounds result 1 prints CROSSED, 2 NOT_CROSSED and 3 COLLAPSED; any other
                // value would print "null".
                int compareBounds = compareBounds();
                return sb.append(compareBounds != 1 ? compareBounds != 2 ? compareBounds != 3 ? "null" : "COLLAPSED" : "NOT_CROSSED" : "CROSSED")
                        .append(", info=\n\t").append((m_2) this.holder).append(')')
                        .toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Role 9: active becomes true only when the camera's available capabilities array contains 18;
     * a missing array leaves it false.
     */
    public TaggedHolder(CharacteristicsHolder characteristicsHolder) {
        this.kind = 9;
        this.payload = characteristicsHolder;
        // The dispatcher is derived from the same characteristics and kept alongside them.
        this.holder = TaskDispatcher.fromCharacteristics(characteristicsHolder);
        boolean z = false;
        int[] iArr = (int[]) characteristicsHolder.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        if (iArr != null) {
            for (int i : iArr) {
                if (i == 18) {
                    z = true;
                    break;
                }
            }
        }
        this.active = z;
    }

    /**
     * Role 1 for resolve: active false means the supplier has not run yet.
     */
    public TaggedHolder(Supplier supplier) {
        this.kind = 1;
        this.active = false;
        this.payload = supplier;
    }

    /**
     * Role 10: active is the start-handle flag and holder the layout object read by compareBounds.
     */
    public TaggedHolder(boolean z, SuccessResult successResult, m_2 layoutInfo) {
        this.kind = 10;
        this.active = z;
        this.payload = successResult;
        this.holder = layoutInfo;
    }

    /**
     * Compares the holder's int fields b and c: 2 when b is smaller, 1 when b is larger, 3 when
     * equal. Example: b = 3, c = 5 gives 2, shown by toString as NOT_CROSSED.
     */
    public int compareBounds() {
        m_2 layoutInfo = (m_2) this.holder;
        int i = layoutInfo.b;
        int i2 = layoutInfo.c;
        if (i < i2) {
            return 2;
        }
        return i > i2 ? 1 : 3;
    }

    /**
     * Unregisters only while active is set, then clears it, so a second call does nothing instead
     * of unregistering twice.
     */
    public void unregisterReceiver() {
        ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) this.holder;
        Context context = (Context) this.payload;
        if (this.active) {
            context.unregisterReceiver(connectivityReceiver);
            this.active = false;
        }
    }

    /**
     * Queues a y0_2 with the given flag on the transport's serial executor, keeping it in order
     * with other transport tasks.
     */
    public void dispatchTerminate(boolean z) {
        TransportState transportState = (TransportState) this.holder;
        StreamInfo streamInfo = (StreamInfo) this.payload;
        SerialExecutor serialExecutor = transportState.executor;
        serialExecutor.execute(new y0_2(transportState, streamInfo, z));
    }

    /**
     * Logs the reason and sets active before queuing the ShutdownTask; onTransportTerminated
     * requires that flag.
     */
    public void onShutdown(TerminationReason terminationReason) {
        TransportState transportState = (TransportState) this.holder;
        transportState.logger.log(2, "{0} SHUTDOWN with {1}", ((StreamInfo) this.payload).getId(), TransportState.reasonOf(terminationReason));
        this.active = true;
        transportState.executor.execute(new ShutdownTask(15, this, terminationReason));
    }

    /**
     * Linear scan of the PositionIndex entries in list order: the first entry whose start
     * RangeUtils.contains reports as holding j decides the answer through its enabled flag; no
     * match gives false.
     */
    public boolean lookupFlag(long j) {
        Object rangeEntry;
        List list = (List) ((PositionIndex) this.holder).entries;
        int size = list.size();
        int i = 0;
        while (true) {
            if (i < size) {
                rangeEntry = list.get(i);
                if (RangeUtils.contains(((RangeEntry) rangeEntry).start, j)) {
                    break;
                }
                i++;
            } else {
                rangeEntry = null;
                break;
            }
        }
        RangeEntry rangeEntry2 = (RangeEntry) rangeEntry;
        if (rangeEntry2 != null) {
            return rangeEntry2.enabled;
        }
        return false;
    }

    /**
     * Tries to answer a simple query from the index tables and returns null when indexes cannot
     * serve it, so the caller can fall back. It first grades index coverage over the target's
     * sub-queries, then builds and runs one SQL union per sub-query, loads the matching documents
     * and merges them with filtered candidates through applyFilters.
     */
    public SortedEntryMap planQuery(QueryFilter queryFilter) {
        // Pipeline queries never use indexes.
        if (queryFilter instanceof PipelineQuery) {
            UiHelpers2.logMessage(1, "QueryEngine", "Skipping using indexes for pipelines.");
            return null;
        }
        SimpleQuery simpleQuery = (SimpleQuery) queryFilter;
        QueryTarget queryTarget = simpleQuery.target;
        // A collection query target returns null straight away.
        if (queryTarget.isCollectionQuery()) {
            return null;
        }
        QuerySegment collectionGroup = queryTarget.getCollectionGroup();
        IndexManager indexManager = (IndexManager) this.holder;
        List<QuerySegment> subQueries = indexManager.getSubQueries(collectionGroup);
        // Coverage grade starts at 3; a sub-query with no index drops it to 1 and ends the scan,
        // an index with too few segments drops it to 2.
        int i = 3;
        for (QuerySegment querySegment : subQueries) {
            RankedEntry indexFor = indexManager.getIndexFor(querySegment);
            if (indexFor == null) {
                i = 1;
                break;
            }
            int size = indexFor.segments.size();
            HashSet hashSet = new HashSet();
            boolean z = false;
            // Counts distinct non-key fields used by filters and order-bys; array-contains style
            // filters count once together via z. Example: a == 1, b > 2, order by b and
            // array-contains on tags need {a, b} plus one, so a two-segment index grades 2.
            for (FilterGroup filterGroup : querySegment.filters) {
                Iterator it = filterGroup.getFilters().iterator();
                while (it.hasNext()) {
                    FieldFilter fieldFilter = (FieldFilter) it.next();
                    FieldPath fieldPath = fieldFilter.field;
                    FilterOp filterOp = fieldFilter.op;
                    if (!fieldPath.equals(FieldName.DOCUMENT_KEY)) {
                        if (filterOp.equals(FilterOp.ARRAY_CONTAINS) || filterOp.equals(FilterOp.ARRAY_CONTAINS_ANY)) {
                            z = true;
                        } else {
                            hashSet.add(fieldFilter.field);
                        }
                    }
                }
            }
            Iterator it2 = querySegment.orderBys.iterator();
            while (it2.hasNext()) {
                OrderBy orderBy = (OrderBy) it2.next();
                if (!orderBy.field.equals(FieldName.DOCUMENT_KEY)) {
                    hashSet.add(orderBy.field);
                }
            }
            if (size < hashSet.size() + (z ? 1 : 0)) {
                i = 2;
            }
        }
        // With a limit set, more than one sub-query and full coverage, the grade is lowered to 2;
        // null is returned when BitUtils.hasFlag reports flag 1 on the resulting grade.
        if (BitUtils.hasFlag(!(collectionGroup.limit != -1) || subQueries.size() <= 1 || i != 3 ? i : 2, 1)) {
            return null;
        }
        // Index lookups need a started IndexManager.
        ProductSectionKt.hardAssert(indexManager.started, "IndexManager not started");
        ArrayList<String> queries = new ArrayList<>();
        ArrayList<Object> bindings = new ArrayList<>();
        ArrayList<Pair> indexedSegments = new ArrayList<>();
        ArrayList<DocumentKey> documentKeys = null;
        boolean allIndexed = true;
        // Pairs each sub-query with its index; one missing index stops pairing, leaves
        // documentKeys null and makes the later hardAssert fail.
        for (QuerySegment segment : indexManager.getSubQueries(collectionGroup)) {
            RankedEntry index = indexManager.getIndexFor(segment);
            if (index == null) {
                allIndexed = false;
                break;
            }
            indexedSegments.add(Pair.create(segment, index));
        }
        if (allIndexed) {
            for (Pair pair : indexedSegments) {
                QuerySegment segment = (QuerySegment) pair.first;
                RankedEntry index = (RankedEntry) pair.second;

                // Values of an array-contains / array-contains-any filter on the array segment.
                List arrayValues = null;
                IndexSegment arraySegment = index.getArraySegment();
                if (arraySegment != null) {
                    // The first filter on the array segment with op ordinal 6 yields one value,
                    // ordinal 7 yields every element of its array value; other ops are passed
                    // over.
                    for (Object filterObject : segment.getFiltersFor(arraySegment.fieldPath)) {
                        FieldFilter fieldFilter = (FieldFilter) filterObject;
                        int ordinal = fieldFilter.op.ordinal();
                        if (ordinal == 6) {
                            arrayValues = Collections.singletonList(fieldFilter.value);
                            break;
                        }
                        if (ordinal == 7) {
                            arrayValues = fieldFilter.value.getArrayValue().getValues();
                            break;
                        }
                    }
                }

                // Values to exclude, collected once a not-equal / not-in filter is found.
                LinkedHashMap<FieldName, FieldValue> valuesByField = new LinkedHashMap<>();
                Collection<FieldValue> excludedValues = null;
                segmentLoop:
                for (Object segmentObject : index.getDirectionalSegments()) {
                    FieldName fieldName = ((IndexSegment) segmentObject).fieldPath;
                    for (Object filterObject : segment.getFiltersFor(fieldName)) {
                        FieldFilter fieldFilter = (FieldFilter) filterObject;
                        int ordinal = fieldFilter.op.ordinal();
                        // Ordinals 2 and 8 record the field's value; ordinals 3 and 9 also record
                        // it, then take the map's live values view as the exclusion list, holding
                        // every value recorded so far in segment order, and stop scanning.
                        if (ordinal == 2 || ordinal == 8) {
                            valuesByField.put(fieldName, fieldFilter.value);
                        } else if (ordinal == 3 || ordinal == 9) {
                            valuesByField.put(fieldName, fieldFilter.value);
                            excludedValues = valuesByField.values();
                            break segmentLoop;
                        }
                    }
                }

                // Lower bound: ascending segments (flag 1) take their lower bound from startAt,
                // descending ones their upper bound; the bound is inclusive only if every piece
                // is. Example: one inclusive and one exclusive piece give an exclusive bound.
                Bound startAt = segment.startAt;
                ArrayList<FieldValue> lowerValues = new ArrayList<>();
                boolean lowerInclusive = true;
                for (Object segmentObject : index.getDirectionalSegments()) {
                    IndexSegment indexSegment = (IndexSegment) segmentObject;
                    Pair bound;
                    if (BitUtils.hasFlag(indexSegment.kind, 1)) {
                        bound = segment.lowerBound(indexSegment, startAt);
                    } else {
                        bound = segment.upperBound(indexSegment, startAt);
                    }
                    lowerValues.add((FieldValue) bound.first);
                    lowerInclusive &= (Boolean) bound.second;
                }
                Bound lowerBound = new Bound(lowerValues, lowerInclusive);

                // Upper bound mirrors the lower one using endAt, with ascending segments taking
                // the upper side.
                Bound endAt = segment.endAt;
                ArrayList<FieldValue> upperValues = new ArrayList<>();
                boolean upperInclusive = true;
                for (Object segmentObject : index.getDirectionalSegments()) {
                    IndexSegment indexSegment = (IndexSegment) segmentObject;
                    Pair bound;
                    if (BitUtils.hasFlag(indexSegment.kind, 1)) {
                        bound = segment.upperBound(indexSegment, endAt);
                    } else {
                        bound = segment.lowerBound(indexSegment, endAt);
                    }
                    upperValues.add((FieldValue) bound.first);
                    upperInclusive &= (Boolean) bound.second;
                }
                UiHelpers2.logMessage(1, "o",
                        "Using index '%s' to execute '%s' (Arrays: %s, Lower bound: %s, Upper bound: %s)",
                        index, segment, arrayValues, lowerBound, new Bound(upperValues, upperInclusive));

                // Encodes lower values, upper values and exclusions into index form; the encoded
                // arrays drive how many SQL statements are emitted.
                Object[] lowerEncoded = IndexManager.encodeValues(index, segment, lowerBound.position);
                String lowerOp = lowerBound.inclusive ? ">=" : ">";
                Object[] upperEncoded = IndexManager.encodeValues(index, segment, upperValues);
                String upperOp = upperInclusive ? "<=" : "<";
                Object[] excludedEncoded = IndexManager.encodeValues(index, segment, excludedValues);
                int indexId = index.indexId;
                // One statement per encoded bound pair and per array value. Example: 2 lower
                // encodings, 1 upper and 3 array values give max(2, 1) * 3 = 6 statements; with no
                // array filter the multiplier is 1.
                int arrayCount = arrayValues != null ? arrayValues.size() : 1;
                int statementCount = Math.max(lowerEncoded.length, upperEncoded.length) * arrayCount;
                // The single-range SELECT is repeated statementCount times, joined with UNION.
                StringBuilder statement = SqlUtils.repeat(statementCount,
                        new StringBuilder()
                        .append("SELECT document_key, directional_value FROM index_entries WHERE index_id = ? AND uid = ? AND array_value = ? AND directional_value ")
                        .append(lowerOp).append(" ? AND directional_value ").append(upperOp).append(" ? "), " UNION ");
                // Exclusions wrap the union in an outer SELECT with a NOT IN list holding one
                // placeholder per excluded encoding.
                if (excludedEncoded != null) {
                    StringBuilder filtered = new StringBuilder("SELECT document_key, directional_value FROM (");
                    filtered.append(statement);
                    filtered.append(") WHERE directional_value NOT IN (");
                    filtered.append(SqlUtils.repeat(excludedEncoded.length, "?", ", "));
                    filtered.append(")");
                    statement = filtered;
                }
                // Statements per array value. Example: 6 statements over 3 array values gives 2.
                int perArrayValue = statementCount / (arrayValues != null ? arrayValues.size() : 1);
                // Five arguments per statement plus one per exclusion. Example: 6 statements and 2
                // exclusions need 32 slots.
                Object[] bindArgs = new Object[statementCount * 5 + (excludedEncoded != null ? excludedEncoded.length : 0)];
                int offset = 0;
                // Each statement binds index id, uid, array value, lower bound and upper bound.
                for (int j = 0; j < statementCount; j++) {
                    bindArgs[offset] = indexId;
                    bindArgs[offset + 1] = indexManager.uid;
                    byte[] arrayBytes;
                    if (arrayValues != null) {
                        // j / perArrayValue picks the array value and j % perArrayValue the bound
                        // pair. Example: j = 3 with perArrayValue 2 uses array value 1 and bound
                        // pair 1.
                        FieldValue arrayValue = (FieldValue) arrayValues.get(j / perArrayValue);
                        IndexEncoder encoder = new IndexEncoder();
                        DirectionalEncoder directionalEncoder = encoder.encoderFor(1);
                        ValueIndexWriter.writeIndexValue(arrayValue, directionalEncoder);
                        directionalEncoder.finish();
                        EncodedBuffer buffer = encoder.output;
                        // Only the used part of the encoder's buffer is copied, so trailing
                        // capacity never reaches the bound argument.
                        arrayBytes = Arrays.copyOf(buffer.bytes, buffer.length);
                    } else {
                        // Without an array filter the rows are matched against
                        // IndexManager.EMPTY_BYTES.
                        arrayBytes = IndexManager.EMPTY_BYTES;
                    }
                    bindArgs[offset + 2] = arrayBytes;
                    int boundIndex = j % perArrayValue;
                    bindArgs[offset + 3] = lowerEncoded[boundIndex];
                    bindArgs[offset + 4] = upperEncoded[boundIndex];
                    offset += 5;
                }
                if (excludedEncoded != null) {
                    for (Object excluded : excludedEncoded) {
                        bindArgs[offset] = excluded;
                        offset++;
                    }
                }
                // The statement and its arguments travel as one array: element 0 goes to queries
                // and the rest to the shared bindings, keeping bindings in the same order as the
                // joined statements.
                ArrayList<Object> statementWithArgs = new ArrayList<>();
                statementWithArgs.add(statement.toString());
                statementWithArgs.addAll(Arrays.asList(bindArgs));
                Object[] statementArray = statementWithArgs.toArray();
                queries.add(String.valueOf(statementArray[0]));
                bindings.addAll(Arrays.asList(statementArray).subList(1, statementArray.length));
            }
            // All sub-query unions are joined and sorted by directional_value then document_key,
            // with the asc or desc suffix taken from the last orderBy's direction; orderBys must
            // not be empty.
            StringBuilder unionQuery = new StringBuilder().append(TextUtils.join(" UNION ", queries))
                    .append("ORDER BY directional_value, document_key ");
            List orderBys = collectionGroup.orderBys;
            long limit = collectionGroup.limit;
            // The outer SELECT DISTINCT collapses keys returned by several sub-queries; a limit of
            // -1 adds no LIMIT clause.
            String sql = StringConcat.concat("SELECT DISTINCT document_key FROM (",
                    unionQuery.append(BitUtils.hasFlag(((OrderBy) orderBys.get(orderBys.size() - 1)).direction, 1) ? "asc " : "desc ")
                    .toString(), ")");
            String limitedSql = limit != -1L ? sql + " LIMIT " + limit : sql;
            // Bindings must stay below 1000 values or the query is refused by the assertion.
            ProductSectionKt.hardAssert(bindings.size() < 1000, "Cannot perform query with more than 999 bind elements");
            SqlStatement sqlStatement = indexManager.db.query(limitedSql);
            sqlStatement.bind(bindings.toArray());
            documentKeys = new ArrayList<>();
            // The cursor is closed by try-with-resources even if parsing a row throws; each row's
            // first column is parsed into a DocumentKey.
            try (Cursor cursor = sqlStatement.startQuery()) {
                while (cursor.moveToNext()) {
                    DocumentPath documentPath = DocumentPath.fromString(cursor.getString(0));
                    documentKeys.add(new DocumentKey(documentPath));
                }
            }
            UiHelpers2.logMessage(1, "o", "Index scan returned %s documents", documentKeys.size());
        }
        ProductSectionKt.hardAssert(documentKeys != null, "index manager must return results for partial and full indexes.");
        DocumentStore documentStore = (DocumentStore) this.payload;
        // Loads the matched documents and rebuilds the summary from the indexes of every sub-query
        // that has one.
        SortedEntryMap documents = documentStore.getDocuments(documentKeys);
        IndexManager indexManager2 = (IndexManager) this.holder;
        ArrayList entries = new ArrayList();
        for (QuerySegment querySegment2 : indexManager2.getSubQueries(collectionGroup)) {
            RankedEntry indexFor2 = indexManager2.getIndexFor(querySegment2);
            if (indexFor2 != null) {
                entries.add(indexFor2);
            }
        }
        CombinedSummary computeSummary = IndexManager.computeSummary(entries);
        // Re-applies the full query to the loaded documents so rows the index range admitted but
        // the query rejects are dropped.
        EntryList filterCandidates = filterCandidates(queryFilter, documents);
        if (hasLimit(queryFilter, documentKeys.size(), filterCandidates, computeSummary.summary)) {
            List emptyList = Collections.EMPTY_LIST;
            return planQuery(new SimpleQuery(new QueryTarget(queryTarget.key)));
        }
        // Merges the filtered candidates into the store's own query result computed with the
        // combined summary.
        return applyFilters(filterCandidates, queryFilter, computeSummary);
    }

    /**
     * Role 6 only stores the given object in holder.
     */
    public TaggedHolder(Object obj) {
        this.kind = 6;
        this.holder = obj;
    }

    /**
     * Role 2: holder is the in-app object, active decides whether its g0 counter is incremented on
     * add, and payload is the text logged once the view is added.
     */
    public TaggedHolder(s2_2 inApp, boolean z, String str) {
        this.kind = 2;
        this.holder = inApp;
        this.active = z;
        this.payload = str;
    }

    /**
     * Role 8 for createInstanceCreator: the map holds InstanceCreators keyed by Type or Class, the
     * list is checked by TypeUtils.checkNoConflicts, and active allows the TaggedCallback fallback
     * for classes without a usable constructor.
     */
    public TaggedHolder(Map map, boolean z, List list) {
        this.kind = 8;
        this.payload = map;
        this.active = z;
        this.holder = list;
    }

    /**
     * Role 3: the executor is wrapped in ExecutorWrapper only when the registry has a
     * LowMemoryQuirk, and active records whether IncorrectJpegMetadataQuirk is present.
     */
    public TaggedHolder(Executor executor, CameraCharacteristics cameraCharacteristics) {
        this.kind = 3;
        RuntimeFactory quirks = QuirkRegistry.registry;
        if (QuirkRegistry.registry.findQuirk(LowMemoryQuirk.class) != null) {
            this.payload = new ExecutorWrapper(executor);
        } else {
            this.payload = executor;
        }
        this.holder = quirks;
        this.active = quirks.hasQuirk(IncorrectJpegMetadataQuirk.class);
    }

    public TaggedHolder(MetadataSource metadataSource, PositionIndex positionIndex) {
        this.kind = 4;
        this.payload = metadataSource;
        this.holder = positionIndex;
    }

    /**
     * The application context is kept instead of the caller's, and the receiver is built around
     * this holder, the handler and the callback.
     */
    public TaggedHolder(Context context, Handler handler, ReceiverCallback receiverCallback) {
        this.kind = 7;
        this.payload = context.getApplicationContext();
        this.holder = new ConnectivityReceiver(this, handler, receiverCallback);
    }

    /**
     * Role 5: active stays false until onShutdown runs.
     */
    public TaggedHolder(TransportState transportState, StreamInfo streamInfo) {
        this.kind = 5;
        this.holder = transportState;
        this.active = false;
        this.payload = streamInfo;
    }

    /**
     * Role 0: a fresh private Object becomes the lock for all ImageReader calls, and active starts
     * true because no listener is set yet.
     */
    public TaggedHolder(ImageReader imageReader) {
        this.kind = 0;
        this.holder = new Object();
        this.active = true;
        this.payload = imageReader;
    }

    /**
     * Under the holder lock, stores the future only while active is false; once active is set,
     * later futures are dropped. holder must be a non-null object to lock on.
     */
    public void setFuture(ScheduledFuture scheduledFuture) {
        synchronized (this.holder) {
            if (!this.active) {
                this.payload = scheduledFuture;
            }
        }
    }

    /**
     * Picks how to construct values of the token's type, in fixed precedence: registered creators,
     * enum collections, an accessible no-args constructor, default collection and map types, then
     * an error or the active-gated TaggedCallback fallback.
     */
    public ObjectConstructorHolder createInstanceCreator(TypeToken typeToken, boolean z) {
        Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();
        Map map = (Map) this.payload;
        // A creator registered for the exact type wins over one for the raw type.
        InstanceCreator typeCreator = (InstanceCreator) map.get(type);
        if (typeCreator != null) {
            // Both registered-creator paths pass the full generic type to the creator, not just
            // the raw class.
            return () -> typeCreator.createInstance(type);
        }
        InstanceCreator rawTypeCreator = (InstanceCreator) map.get(rawType);
        if (rawTypeCreator != null) {
            return () -> rawTypeCreator.createInstance(type);
        }
        EnumFactory enumFactory = null;
        // Any EnumSet subtype gets EnumFactory mode 0; only EnumMap itself gets mode 1.
        if (EnumSet.class.isAssignableFrom(rawType)) {
            enumFactory = new EnumFactory(0, type);
        } else if (rawType == EnumMap.class) {
            enumFactory = new EnumFactory(1, type);
        }
        if (enumFactory != null) {
            return enumFactory;
        }
        TypeUtils.checkNoConflicts((List) this.holder);
        ObjectConstructorHolder instanceFactory = null;
        // Abstract classes skip this step; a class with no no-args constructor raises
        // NoSuchMethodException, which moves on to the collection defaults.
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            try {
                Constructor<?> declaredConstructor = rawType.getDeclaredConstructor(new Class[0]);
                AbstractTypedDecoder abstractTypedDecoder = ReflectionHelper.accessor;
                String errorMessage;
                try {
                    declaredConstructor.setAccessible(true);
                    errorMessage = null;
                } catch (Exception e) {
                    errorMessage = "Failed making constructor '" + ReflectionHelper.describeConstructor(declaredConstructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.getMessage() + ReflectionHelper.stackTraceOf(e);
                }
                // A constructor that cannot be made accessible returns an ErrorFactory carrying
                // the failure instead of falling through to later options.
                if (errorMessage != null) {
                    instanceFactory = new ErrorFactory(errorMessage, 1);
                } else {
                    instanceFactory = new TaggedCallback(declaredConstructor, 19);
                }
            } catch (NoSuchMethodException unused) {
            }
        }
        if (instanceFactory != null) {
            return instanceFactory;
        }
        CollectionFactory collectionFactory = null;
        // Chooses the first default implementation the requested type can hold. Example:
        // Collection or List gets ArrayList (8), Set gets LinkedHashSet (9), SortedSet gets
        // TreeSet (10), Queue gets ArrayDeque (11).
        if (Collection.class.isAssignableFrom(rawType)) {
            if (rawType.isAssignableFrom(ArrayList.class)) {
                collectionFactory = new CollectionFactory(8);
            } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
                collectionFactory = new CollectionFactory(9);
            } else if (rawType.isAssignableFrom(TreeSet.class)) {
                collectionFactory = new CollectionFactory(10);
            } else if (rawType.isAssignableFrom(ArrayDeque.class)) {
                collectionFactory = new CollectionFactory(11);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // The string-keyed map only fits when the key type is String or unknown.
            boolean useStringMap = rawType.isAssignableFrom(OrderedStringMap.class);
            if (useStringMap && type instanceof ParameterizedType) {
                Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                // A parameterized map whose first type argument is not String, such as
                // Map<Integer, X>, falls back to LinkedHashMap; a raw Map keeps the string-keyed
                // map.
                if (actualTypeArguments.length == 0 || TypeUtils.getRawType(actualTypeArguments[0]) != String.class) {
                    useStringMap = false;
                }
            }
            if (useStringMap) {
                collectionFactory = new CollectionFactory(3);
            } else if (rawType.isAssignableFrom(LinkedHashMap.class)) {
                collectionFactory = new CollectionFactory(4);
            } else if (rawType.isAssignableFrom(TreeMap.class)) {
                collectionFactory = new CollectionFactory(5);
            } else if (rawType.isAssignableFrom(ConcurrentHashMap.class)) {
                collectionFactory = new CollectionFactory(6);
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap.class)) {
                collectionFactory = new CollectionFactory(7);
            }
        }
        if (collectionFactory != null) {
            return collectionFactory;
        }
        // Interfaces and abstract classes that reached this point get their specific instantiation
        // message.
        String instantiationError = getInstantiationError(rawType);
        if (instantiationError != null) {
            return new ErrorFactory(instantiationError, 0);
        }
        // When z is false an ErrorFactory is returned at once; when z is true, active decides
        // between the TaggedCallback fallback on the raw class and an error that adds a
        // constructor hint when the class declares none.
        if (!z) {
            String m = "Unable to create instance of " + rawType + "; Register an InstanceCreator or a TypeAdapter for this type.";
            return new ErrorFactory(m, 2);
        } else if (this.active) {
            return new TaggedCallback(rawType, 20);
        } else {
            StringBuilder sb = new StringBuilder("Unable to create instance of ");
            sb.append(rawType);
            sb.append("; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.");
            String sb2 = sb.toString();
            if (rawType.getDeclaredConstructors().length == 0) {
                sb2 = MessageBuilder.concat(sb2, " Or adjust your R8 configuration to keep the no-args constructor of the class.");
            }
            return new ErrorFactory(sb2, 3);
        }
    }

    /**
     * Runs the supplier at most once: the first call under this object's lock stores its result in
     * holder, drops the supplier and sets active; later calls return the stored value. If the
     * supplier throws, active stays false and the next call tries again.
     */
    public Object resolve() {
        synchronized (this) {
            if (!this.active) {
                Object obj = ((Supplier) this.payload).get();
                this.holder = obj;
                this.payload = null;
                this.active = true;
            }
            return this.holder;
        }
    }

    /**
     * Adds the web view only when inApp.z() returns true, otherwise logs the message ids and
     * returns. On success it hides the in-app object's d view (4 is View.INVISIBLE), adds the view
     * to k0 and logs payload; any exception goes to d_2.f.j instead of propagating.
     */
    public void addViewToSuperview(View view) {
        s2_2 inApp = (s2_2) this.holder;
        p2_2 message = inApp.o0;
        try {
            if (!inApp.z()) {
                JSONObject put = new JSONObject().put("inapp_id", message.e).put("variant_id", message.d);
                x0_2.j("inapp", "Decorview or Insider layout not suitable in content", put, "Inapp-show");
                return;
            }
            if (this.active) {
                inApp.g0++;
            }
            inApp.d.setVisibility(4);
            inApp.k0.addView(view);
            x0_2.i("web_view", "Webview has been added to the superview.", (String) this.payload, "Inapp-show");
        } catch (Exception e) {
            d_2.f.j(e);
        }
    }

    /**
     * Decides whether to show the in-app message now. A keyboard-sized gap at the bottom, a
     * blocked state without the ignore flag, or any exception stops it; otherwise it optionally
     * goes fullscreen and calls s2_2.E.
     */
    public void showInAppIfVisible() {
        s2_2 inApp = (s2_2) this.holder;
        boolean z = inApp.v0;
        p2_2 message = inApp.o0;
        try {
            Activity activity = inApp.X;
            Rect rect = new Rect();
            View findViewById = activity.findViewById(android.R.id.content);
            findViewById.getWindowVisibleDisplayFrame(rect);
            int bottom = findViewById.getRootView().getBottom();
            // Treats the screen as covered by a keyboard when the gap below the visible frame
            // exceeds 15% of the root height. Example: root bottom 2000 and visible bottom 1600
            // give 400 > 300, so the message is dismissed with h0 set to 7 and H called.
            if (bottom - rect.bottom > bottom * 0.15d) {
                JSONObject put = new JSONObject().put("inapp_id", message.e).put("variant_id", message.d).put("dismiss_type", 7);
                x0_2.j("inapp", "Keyboard is visible. In-app message will not be shown.", put, "Inapp-show");
                inApp.h0 = 7;
                inApp.H();
                return;
            }
            // When t0_2.n is false the block is always logged; the fallback log with "{}" covers a
            // failing JSON put. Showing continues only if the ignore flag v0 is set, otherwise
            // d_2.f.h gets the ids and the method returns.
            if (!t0_2.n) {
                try {
                    JSONObject put2 = new JSONObject().put("ignore_inapp_blocking", z).put("inapp_id", message.e).put("variant_id", message.d);
                    x0_2.i("inapp", "Inapp blocked in invalidate", put2.toString(), "Inapp-invalidate");
                } catch (Exception unused) {
                    x0_2.i("inapp", "Inapp blocked in invalidate", "{}", "Inapp-invalidate");
                }
                if (!z) {
                    d_2.f.h(message.e, message.d);
                    return;
                }
            }
            if (inApp.q0) {
                Window window = inApp.X.getWindow();
                // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, set in both flags and mask;
                // on API 28 and later the window attributes are also adjusted and written back.
                window.setFlags(1024, 1024);
                if (Build.VERSION.SDK_INT >= 28) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    WindowUtils.applyLayoutFlags(attributes);
                    window.setAttributes(attributes);
                }
            }
            s2_2.E(inApp);
        } catch (Exception e) {
            d_2.f.j(e);
        }
    }
}
