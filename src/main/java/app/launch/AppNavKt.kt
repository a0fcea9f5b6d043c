/*
 * Builds the app's root screen and its navigation bars on top of a remembered NavHostController
 * and that controller's current back stack entry. rootScreen collects the content section from a
 * view model, wires system bar, lifecycle and launch effects, and passes the derived flags to a
 * themed content lambda. screenTracking turns each new route into a logged screen view and a pair
 * of top and bottom bar flags. bottomNavHost keeps the selected tab in step with the route, and
 * topBarHost maps each route to a top bar variant, with appTopBar as the fallback. Each function
 * opens a restart group, reuses remembered values until their keys change, and registers a restart
 * block that captures its arguments.
 */
package app.launch

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import app.activity.ActivityContract
import app.analytics.AnalyticsTracker
import app.bars.BarLambda
import app.bars.BarRestart
import app.bars.BarSlots
import app.bars.LifecycleEffect
import app.bars.ScreenTopBars
import app.bars.TrackingRestart
import app.bottombar.BottomBarContent
import app.cloud.BitUtils
import app.cloud.Composer
import app.cloud.ComposerEmptyKeys
import app.cloud.MutableState
import app.defaults.CartState
import app.defaults.UserSession
import app.effects.SystemBarsEffect
import app.extras.EmptyExtras
import app.flows.FlowStates
import app.graphics.Palette
import app.ui.home.CoroutineScope
import app.indication.IndicationLocals
import app.layout.InsetsState
import app.lifecycle.LifecycleLocals
import app.main.MainLambda
import app.material.Surfaces
import app.material.TopBarDefaults
import app.material.TopBars
import app.nav.ContextLambda
import app.navicon.NavigationIconContent
import app.navigation.NavBackStackEntry
import app.navigation.NavHostController
import app.navigation.Navigator
import app.navstate.NavStates
import app.permissions.PermissionRequestTask
import app.platform.AndroidLocals
import app.resources.Strings
import app.results.ResultLaunchers
import app.routes.BarRoutes
import app.routes.ScreenInfo
import app.saveable.Saveables
import app.saver.SaverImpl
import app.style.BrandColors
import app.systembars.SystemBars
import app.tabs.TabSyncTask
import app.tasks2.ContentSection
import app.tasks2.ContentStateViewModel
import app.tasks2.ControllerFactory
import app.theme.AppTheme
import app.theme.AppUiState
import app.toptitle.TitleContent
import app.topbar.TopBarHostRestart
import app.ui.compose.ComposableLambda
import app.ui.compose.ComposeLambdas
import app.user.PrefsCallback
import app.user.UserSyncTask
import app.vm.ViewModels
import app.vmowner.ViewModelOwners
import com.selvovo.android.R
import com.selvovo.android.core.client.models.User
import java.util.Arrays

val splashContent = ComposableLambda(-1465409038, MainLambda(25), false)

/**
 * Shared composable lambda created once at file level; appTopBar also uses navHostContent as its
 * actions slot when the caller leaves actions defaulted.
 */
val navHostContent = ComposableLambda(-187605684, BarSlots(6), false)

val notificationContent = ComposableLambda(-200891118, MainLambda(26), false)

/**
 * Root composable with no parameters besides changed, so whether it runs depends only on the
 * composer and on the changed bits the caller passes.
 */
fun rootScreen(changed: Int, composer: Composer) {
    composer.startRestartGroup(67712396)
    // The second argument is true whenever the caller passed any change bits; when changed is zero
    // the composer may skip the body and go to skipToGroupEnd.
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        val navigators = arrayOf<Navigator>()
        val localContext = AndroidLocals.localContext
        val context = composer.consume(localContext) as Context
        // The saver gets an empty copy of the empty navigator array, so its argument list has no
        // entries; the save lambda captures the current context.
        val saverArgs = Arrays.copyOf(navigators, 0)
        val restore = MainLambda(9)
        val save = ContextLambda(context, 18)
        val saver = SaverImpl(4, restore, save)
        val contextChanged = composer.changedInstance(context)
        // rememberedValue returns ComposerEmptyKeys.empty the first time a slot is read, so each
        // block like this builds its value on the first composition or when its keys change, and
        // otherwise reuses the stored one.
        var controllerFactory = composer.rememberedValue()
        val empty = ComposerEmptyKeys.empty
        if (contextChanged || controllerFactory === empty) {
            controllerFactory = ControllerFactory(context, 11)
            composer.updateRememberedValue(controllerFactory)
        }
        // rememberSaveable restores the controller through saver when saved state exists;
        // otherwise it calls controllerFactory, which is rebuilt only when the context instance
        // changes.
        val navController = Saveables.rememberSaveable(
            saverArgs, saver, controllerFactory as Function0<*>, composer, 0, 4
        ) as NavHostController
        // Later reads of backStackState.value tie this composition to the current back stack
        // entry, so navigating recomposes the root.
        val backStackState = NavStates.currentEntryState(navController, composer)
        val systemBars = SystemBars.remember(composer)
        val appContext = composer.consume(localContext) as Context
        var rememberedScope = composer.rememberedValue()
        // The coroutine scope is remembered with no key, so the same scope is kept for as long as
        // this group stays in the composition.
        if (rememberedScope === empty) {
            rememberedScope = BitUtils.remember(composer)
            composer.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope
        var rememberedFlag = composer.rememberedValue()
        // The first-launch flag starts as true and is created only once; LifecycleEffect receives
        // the same state object and can flip it.
        if (rememberedFlag === empty) {
            rememberedFlag = BitUtils.wrap(true)
            composer.updateRememberedValue(rememberedFlag)
        }
        val firstLaunchState = rememberedFlag as MutableState<*>
        // Fails at once if no ViewModelStoreOwner is reachable from the composition, because the
        // view model lookup below cannot work without one.
        val owner = ViewModelOwners.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Owners with a default factory supply their own creation extras; any other owner gets the
        // empty extras instance.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            EmptyExtras.INSTANCE
        }
        val viewModel = ViewModels.get(
            ContentStateViewModel::class, owner, null, extras, composer
        ) as ContentStateViewModel
        val sectionState = FlowStates.collect(viewModel.sectionFlow, composer)
        val section = sectionState.value as ContentSection?
        val sectionChanged = composer.changed(section?.ordinal ?: -1)
        var rememberedPastSplash = composer.rememberedValue()
        if (sectionChanged || rememberedPastSplash === empty) {
            // Examples: no section gives false, SPLASH gives false, and any other section gives
            // true, which the content lambda receives as isPastSplash.
            rememberedPastSplash = sectionState.value as ContentSection? != null &&
                sectionState.value as ContentSection? != ContentSection.SPLASH
            composer.updateRememberedValue(rememberedPastSplash)
        }
        val isPastSplash = rememberedPastSplash as Boolean
        // Mode 0 is Context.MODE_PRIVATE; the same preferences instance is passed to the lifecycle
        // effect and to the content lambda.
        val sharedPreferences = appContext.getSharedPreferences("gratis_prefs", 0)
        val entryChanged = composer.changed(backStackState.value as NavBackStackEntry?)
        var rememberedMainRoute = composer.rememberedValue()
        if (entryChanged || rememberedMainRoute === empty) {
            val entry = backStackState.value as NavBackStackEntry?
            val destination = entry?.destination
            val route = if (destination != null) destination.impl.route as String? else null
            // The comparison is against route templates, not filled-in paths; a brand page
            // registered as "BRAND_LANDING_PAGE/{slug}" matches, while HOME with any argument
            // suffix would not.
            rememberedMainRoute = route == "HOME" || route == "BRAND_LANDING_PAGE/{slug}"
            composer.updateRememberedValue(rememberedMainRoute)
        }
        val isMainRoute = rememberedMainRoute as Boolean
        val systemBarsChanged = composer.changed(systemBars)
        var systemBarsEffect = composer.rememberedValue()
        if (systemBarsChanged || systemBarsEffect === empty) {
            systemBarsEffect = SystemBarsEffect(systemBars, 3)
            composer.updateRememberedValue(systemBarsEffect)
        }
        // The system bars effect object is recreated only when systemBars changes, but sideEffect
        // is handed the current instance on every composition.
        BitUtils.sideEffect(systemBarsEffect as Function0<*>, composer)
        val lifecycleOwner = composer.consume(LifecycleLocals.localLifecycleOwner) as LifecycleOwner
        val lifecycleChanged = composer.changedInstance(coroutineScope) or
            composer.changedInstance(appContext) or
            composer.changedInstance(sharedPreferences) or
            composer.changedInstance(lifecycleOwner)
        var lifecycleEffect = composer.rememberedValue()
        // Any change to one of the four instance keys rebuilds the lambda; firstLaunchState is not
        // a key because it is remembered once above.
        if (lifecycleChanged || lifecycleEffect === empty) {
            lifecycleEffect = LifecycleEffect(
                lifecycleOwner, coroutineScope, appContext, sharedPreferences, firstLaunchState
            )
            composer.updateRememberedValue(lifecycleEffect)
        }
        // The disposable effect is keyed on lifecycleOwner alone.
        BitUtils.disposableEffect(lifecycleOwner, lifecycleEffect as Function1<*, *>, composer)
        // changed(sectionState) compares the State object itself, not its current value, so a new
        // section value alone does not rebuild launchAction.
        val launchChanged = composer.changed(sectionState) or
            composer.changedInstance(navController) or
            composer.changedInstance(coroutineScope) or
            composer.changedInstance(appContext)
        var launchAction = composer.rememberedValue()
        if (launchChanged || launchAction === empty) {
            launchAction = LaunchSuspendAction(navController, coroutineScope, appContext, sectionState, null)
            composer.updateRememberedValue(launchAction)
        }
        // Keyed on Unit, so the effect key never changes across recompositions of this group.
        BitUtils.launchedEffect(composer, Unit, launchAction as Function2<*, *, *>)
        // The content lambda is remembered under a fixed key and receives the derived flags, the
        // controller, the preferences, the view model and the section state; 48 is the change mask
        // passed to the theme.
        AppTheme.theme(
            null,
            ComposeLambdas.remember(
                -1256619339,
                LaunchScreenContent(isPastSplash, navController, isMainRoute, sharedPreferences, viewModel, sectionState),
                composer
            ),
            composer,
            48
        )
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    // A non-null restart scope gets a block that calls this function again with the same changed
    // value.
    if (restartScope != null) {
        restartScope.block = MainLambda(changed, 24)
    }
}

/**
 * Shows the bottom bar only when isBottomBarVisible is true; the route-driven tab sync effect runs
 * in both cases.
 */
fun bottomNavHost(changed: Int, composer: Composer, navController: NavHostController, isBottomBarVisible: Boolean) {
    composer.startRestartGroup(1057201981)
    // navController uses bits 1-3 (4 = changed, 2 = same) and isBottomBarVisible uses bits 4-6 (32
    // or 16); both are always compared, whatever the caller passed.
    val dirty = (if (composer.changedInstance(navController)) 4 else 2) or changed or
        (if (composer.changed(isBottomBarVisible)) 32 else 16)
    // With both inputs unchanged and changed = 0, dirty = 2 | 16 = 18 and (18 and 0x13) == 18, so
    // the second argument is false; a changed controller gives 4 | 16 = 20, then 16 != 18, and the
    // body must run.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val cartState = CartState.state
        val entry = NavStates.currentEntryState(navController, composer).value as NavBackStackEntry?
        val destination = entry?.destination
        val route = if (destination != null) destination.impl.route as String? else null
        var rememberedTab = composer.rememberedValue()
        val homeTab = HomeTab
        val empty = ComposerEmptyKeys.empty
        // The selected tab starts at HomeTab only on first composition; after that only
        // TabSyncTask and the bottom bar content change it.
        if (rememberedTab === empty) {
            rememberedTab = BitUtils.wrap(homeTab)
            composer.updateRememberedValue(rememberedTab)
        }
        val selectedTab = rememberedTab as MutableState<*>
        val uiState = composer.consume(AppTheme.localUiState) as AppUiState
        // This list fixes the order in which BottomBarContent receives the five tabs.
        val tabs = listOf(homeTab, CategoriesTab, CampaignsTab, CartTab, ProfileTab)
        val routeChanged = composer.changed(route)
        var tabSync = composer.rememberedValue()
        if (routeChanged || tabSync === empty) {
            // TabSyncTask is rebuilt for each new route, and the launched effect below is keyed on
            // the same route, so a new sync starts after every navigation.
            tabSync = TabSyncTask(4, selectedTab, null, route)
            composer.updateRememberedValue(tabSync)
        }
        // Keeps the selected tab in step with the current route
        BitUtils.launchedEffect(composer, route, tabSync as Function2<*, *, *>)
        if (isBottomBarVisible) {
            // Distinct replace-group keys for the visible and hidden branches keep their slot
            // tables apart when visibility toggles.
            composer.startReplaceGroup(110445339)
            // The indication local is overridden only inside the bottom bar content; 56 is the
            // change mask passed along.
            BitUtils.provideLocals(
                IndicationLocals.local.provides(ThemeDefaults.indication),
                ComposeLambdas.remember(
                    400250008,
                    BottomBarContent(cartState, tabs, navController, uiState, selectedTab),
                    composer
                ),
                composer,
                56
            )
            composer.end(false)
        } else {
            // An empty group is still opened when hidden, so this branch keeps a stable group
            // structure.
            composer.startReplaceGroup(114729477)
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart block captures the controller, the visibility flag and the caller's changed
        // bits for re-invocation.
        restartScope.block = BarRestart(navController, isBottomBarVisible, changed, 6)
    }
}

/**
 * Logs a screen view and derives top and bottom bar flags for each new back stack entry, starts
 * user sync and permission request effects, and hosts the main surface content.
 */
fun screenTracking(
    shouldTrack: Boolean,
    navController: NavHostController,
    sharedPreferences: SharedPreferences,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(59213676)
    // Bits 1-3 track shouldTrack (4/2), bits 4-6 navController (32/16) and bits 7-9
    // sharedPreferences (256/128).
    val dirty = (if (composer.changed(shouldTrack)) 4 else 2) or changed or
        (if (composer.changedInstance(navController)) 32 else 16) or
        (if (composer.changedInstance(sharedPreferences)) 256 else 128)
    // 0x93 selects bit 0 plus the low bit of each parameter slot; 146 = 2 + 16 + 128 means all
    // three inputs report unchanged, which is the only case where skipping is allowed.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val backStackState = NavStates.currentEntryState(navController, composer)
        val userState = UserSession.state
        var rememberedScope = composer.rememberedValue()
        val empty = ComposerEmptyKeys.empty
        if (rememberedScope === empty) {
            rememberedScope = BitUtils.remember(composer)
            composer.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope
        val context = composer.consume(AndroidLocals.localContext) as Context
        // IME visibility is read on every composition and handed to the scaffold content.
        val isImeVisible = InsetsState.current(composer).ime.visible.value as Boolean
        // Read fresh on every composition, defaulting to false, and used as a key for the
        // permission request below.
        val hasRequestedPermission = sharedPreferences.getBoolean("hasRequestedNotificationPermission", false)
        val entryChanged = composer.changed(backStackState.value as NavBackStackEntry?)
        var rememberedBarFlags = composer.rememberedValue()
        if (entryChanged || rememberedBarFlags === empty) {
            val entry = backStackState.value as NavBackStackEntry?
            val destination = entry?.destination
            val route = if (destination != null) destination.impl.route as String? else null
            // Route arguments are cut off before looking up the screen
            var screenName = if (route != null) {
                if (route.contains("/")) {
                    ScreenInfo.valueOf(route.substringBefore("/")).screenName
                } else if (route.contains("?")) {
                    ScreenInfo.valueOf(route.substringBefore("?")).screenName
                } else {
                    ScreenInfo.valueOf(route).screenName
                }
            } else {
                null
            }
            // A null route or a screen without a name falls back to an empty string, so a screen
            // view is still logged with empty screen_name and screen_class.
            if (screenName == null) {
                screenName = ""
            }
            // The event is logged inside the remembered block, so it fires once per new back stack
            // entry and not on every recomposition.
            val bundle = Bundle()
            bundle.putString("screen_name", screenName)
            bundle.putString("screen_class", screenName)
            val analytics = AnalyticsTracker.firebaseAnalytics
            analytics.a.zzh("screen_view", bundle)
            // (top bar visible, bottom bar visible) for the current route
            rememberedBarFlags = if (route in BarRoutes.noBarRoutes) {
                Pair(false, false)
            } else if (route in BarRoutes.fullBarRoutes) {
                Pair(true, true)
            } else {
                Pair(true, false)
            }
            composer.updateRememberedValue(rememberedBarFlags)
        }
        val barFlags = rememberedBarFlags as Pair<*, *>
        val showTopBar = barFlags.first as Boolean
        val showBottomBar = barFlags.second as Boolean
        val contract = ActivityContract(2)
        val prefsChanged = composer.changedInstance(sharedPreferences)
        var onResult = composer.rememberedValue()
        if (prefsChanged || onResult === empty) {
            // The result callback is rebuilt only when the preferences instance changes;
            // ResultLaunchers keeps the launcher tied to the contract and this callback.
            onResult = PrefsCallback(sharedPreferences, 14)
            composer.updateRememberedValue(onResult)
        }
        val launcher = ResultLaunchers.remember(contract, onResult as Function1<*, *>, composer)
        val user = userState.value as User?
        val userChanged = composer.changed(userState) or
            composer.changedInstance(coroutineScope) or
            composer.changedInstance(sharedPreferences) or
            composer.changedInstance(context)
        var userSync = composer.rememberedValue()
        if (userChanged || userSync === empty) {
            userSync = UserSyncTask(userState, coroutineScope, sharedPreferences, context, null, 18)
            composer.updateRememberedValue(userSync)
        }
        BitUtils.launchedEffect(composer, user, userSync as Function2<*, *, *>)
        val permissionChanged = composer.changed(hasRequestedPermission) or composer.changedInstance(launcher)
        var permissionRequest = composer.rememberedValue()
        // The permission task captures the flag value and launcher from the composition in which
        // it was built; its effect is keyed on Unit.
        if (permissionChanged || permissionRequest === empty) {
            permissionRequest = PermissionRequestTask(hasRequestedPermission, launcher, null)
            composer.updateRememberedValue(permissionRequest)
        }
        BitUtils.launchedEffect(composer, Unit, permissionRequest as Function2<*, *, *>)
        // The surface content gets the tracking flag, the controller, both bar flags, IME
        // visibility and the back stack state so the scaffold can react to route changes.
        Surfaces.surface(
            null, null, 0L, 0L, 0.0f, 0.0f, null,
            ComposeLambdas.remember(
                843504007,
                ScaffoldContent(shouldTrack, navController, showTopBar, showBottomBar, isImeVisible, backStackState),
                composer
            ),
            composer, 12582912, 127
        )
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart block captures all three inputs plus the caller's changed bits.
        restartScope.block = TrackingRestart(shouldTrack, navController, sharedPreferences, changed)
    }
}

/**
 * Top app bar with five defaultable parameters: defaults bit 0x4 is backLabel, 0x10 subtitle, 0x20
 * highlightTitle, 0x40 onBack and 0x80 actions. Example: defaults 112 (0x70) defaults subtitle,
 * highlight and onBack, and 208 (0xD0) defaults subtitle, onBack and actions.
 */
fun appTopBar(
    navController: NavHostController,
    showBack: Boolean,
    backLabel: String?,
    title: String?,
    subtitle: String?,
    highlightTitle: Boolean,
    onBack: Function0<*>?,
    actions: Function3<Any?, Any?, Any?, Any?>?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(-955170957)
    // A parameter is compared only when the caller's bits for its slot are zero; otherwise the
    // caller's change state is kept as given.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(navController)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(showBack)) 32 else 16)
    }
    val backLabelDefault = defaults and 4
    var label = backLabel
    if (backLabelDefault != 0) {
        // A defaulted parameter gets both bits of its slot set (here 0x180), and the skip mask
        // below then counts it as unchanged.
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(backLabel)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(title)) 2048 else 1024)
    }
    val subtitleDefault = defaults and 0x10
    var subtitleText = subtitle
    if (subtitleDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(subtitle)) 16384 else 8192)
    }
    val highlightDefault = defaults and 0x20
    var highlight = highlightTitle
    if (highlightDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(highlightTitle)) 131072 else 65536)
    }
    val onBackDefault = defaults and 0x40
    var backAction = onBack
    if (onBackDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBack)) 1048576 else 524288)
    }
    val actionsDefault = defaults and 0x80
    if (actionsDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(actions)) 8388608 else 4194304)
    }
    val actionsSlot: Function3<Any?, Any?, Any?, Any?>?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x492493) != 4793490)) {
        // Default values are applied only on the executing path; the skip path keeps the passed
        // arguments.
        if (backLabelDefault != 0) {
            label = null
        }
        if (subtitleDefault != 0) {
            subtitleText = null
        }
        if (highlightDefault != 0) {
            highlight = false
        }
        if (onBackDefault != 0) {
            backAction = null
        }
        actionsSlot = if (actionsDefault != 0) navHostContent else actions
        // The title state is stored once from Placeholders.state and reused on every later
        // composition.
        var rememberedTitleState = composer.rememberedValue()
        if (rememberedTitleState === ComposerEmptyKeys.empty) {
            rememberedTitleState = Placeholders.state
            composer.updateRememberedValue(rememberedTitleState)
        }
        val titleState = rememberedTitleState as MutableState<*>
        val uiState = composer.consume(AppTheme.localUiState) as AppUiState
        val colors = TopBarDefaults.colors(Palette.barColor, composer)
        TopBars.topAppBar(
            ComposeLambdas.remember(-336506984, TitleContent(title, subtitleText, highlight, titleState), composer),
            null,
            ComposeLambdas.remember(
                566413594,
                NavigationIconContent(showBack, uiState, backAction, label, navController),
                composer
            ),
            actionsSlot,
            null,
            colors,
            composer,
            ((dirty shr 12) and 0x1c00) or 0x186,
            82
        )
    } else {
        composer.skipToGroupEnd()
        // When skipped, actionsSlot falls back to the caller's actions, so the restart block
        // captures it unchanged.
        actionsSlot = actions
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The block captures the resolved values together with the original defaults mask, so a
        // restart applies the same defaults again.
        restartScope.block = AppTopBarRestart(
            navController, showBack, label, title, subtitleText, highlight, backAction, actionsSlot, changed, defaults
        )
    }
}

/**
 * Picks a top bar variant from the current route template, or an empty group when the bar is
 * hidden or no route exists.
 */
fun topBarHost(changed: Int, composer: Composer, navController: NavHostController, isTopBarVisible: Boolean) {
    composer.startRestartGroup(-2015206015)
    var dirty = (if (composer.changedInstance(navController)) 4 else 2) or changed
    // isTopBarVisible is compared only when the caller gave no bits for it, while navController is
    // always compared.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(isTopBarVisible)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // Only navController's bits (0xe) are forwarded; each call below ORs in fixed bits for its
        // other parameters.
        val navDirty = dirty and 0xe
        val backStackState = NavStates.currentEntryState(navController, composer)
        if (isTopBarVisible) {
            val backLabel: String? = null
            val entry = backStackState.value as NavBackStackEntry?
            val destination = entry?.destination
            val route = if (destination != null) destination.impl.route as String? else null
            if (route != null) {
                composer.startReplaceGroup(50837169)
                val currentEntry = backStackState.value as NavBackStackEntry?
                val currentDestination = currentEntry?.destination
                val currentRoute = if (currentDestination != null) currentDestination.impl.route as String? else null
                // Matching uses route templates; HOME and CATEGORIES make the same mainTopBar
                // call, and the brand landing page differs only by passing BrandColors.landingBar
                // and its own masks.
                when (currentRoute) {
                    "HOME" -> {
                        composer.startReplaceGroup(50796745)
                        ScreenTopBars.mainTopBar(navController, false, false, false, 0L, composer, navDirty or 0x30, 28)
                        composer.end(false)
                    }
                    "BRAND_LANDING_PAGE/{slug}" -> {
                        composer.startReplaceGroup(50941825)
                        ScreenTopBars.mainTopBar(
                            navController, false, false, false, BrandColors.landingBar, composer, navDirty or 0x6000, 14
                        )
                        composer.end(false)
                    }
                    "CATEGORIES" -> {
                        composer.startReplaceGroup(51177673)
                        ScreenTopBars.mainTopBar(navController, false, false, false, 0L, composer, navDirty or 0x30, 28)
                        composer.end(false)
                    }
                    "CITY_DISTRICT_LIST", "BUY_AGAIN" -> {
                        composer.startReplaceGroup(51362712)
                        ScreenTopBars.districtTopBar(navController, false, false, composer, navDirty or 0x180)
                        composer.end(false)
                    }
                    "PRODUCT_LIST/{categoryName}/{categoryId}/{isBrand}/{searchTerm}/{feature}/{analyticsField}/{isFromSuggestion}/{url}" -> {
                        composer.startReplaceGroup(51515728)
                        ScreenTopBars.mainTopBar(navController, false, false, false, 0L, composer, navDirty, 30)
                        composer.end(false)
                    }
                    "PRODUCT_DETAIL/{productId}/{isPromotionRelated}" -> {
                        composer.startReplaceGroup(51648315)
                        ScreenTopBars.mainTopBar(navController, false, false, true, 0L, composer, navDirty or 0xc00, 22)
                        composer.end(false)
                    }
                    "FAVOURITE_PRODUCTS_DETAIL/{listId}/{listName}", "REVIEWS/{productId}" -> {
                        composer.startReplaceGroup(51851675)
                        ScreenTopBars.listTopBar(navDirty, composer, navController, false)
                        composer.end(false)
                    }
                    "ORDER_DETAIL/{orderId}/{orderDate}/{deliveryType}",
                    "ORDER_RETURN/{consignmentId}/{orderId}",
                    "DELIVERY_DISTRICT_SELECTION",
                    "DELIVERY_ADD_EDIT_ADDRESS",
                    "E_ARCHIVE_INVOICE/{trackingNumber}/{invoiceUrl}" -> {
                        composer.startReplaceGroup(52181856)
                        ScreenTopBars.orderTopBar(navController, false, composer, navDirty, 2)
                        composer.end(false)
                    }
                    "ORDER_RETURN_SUCCESS" -> {
                        composer.startReplaceGroup(52303097)
                        ScreenTopBars.orderTopBar(navController, false, composer, navDirty or 0x30, 0)
                        composer.end(false)
                    }
                    "HOME_WEB_VIEW/{url}/{title}" -> {
                        composer.startReplaceGroup(52423811)
                        ScreenTopBars.webViewTopBar(navDirty, composer, navController, false)
                        composer.end(false)
                    }
                    "CART" -> {
                        composer.startReplaceGroup(52528963)
                        ScreenTopBars.cartTopBar(navController, false, composer, navDirty or 0x30, 0)
                        composer.end(false)
                    }
                    "DELIVERY_ADDRESS_SELECTION" -> {
                        composer.startReplaceGroup(52683870)
                        ScreenTopBars.cartTopBar(navController, false, composer, navDirty, 2)
                        composer.end(false)
                    }
                    "CBOT" -> {
                        composer.startReplaceGroup(52792680)
                        ScreenTopBars.chatTopBar(navController, composer, navDirty)
                        composer.end(false)
                    }
                    else -> {
                        // Any route not matched above ends here, and STORES is the only one with
                        // its own branch, which adds an actions lambda.
                        val isStores = currentRoute == "STORES"
                        // The app name is the title whenever no screen is found or the screen has
                        // no titleRes.
                        var titleRes = R.string.app_name
                        if (isStores) {
                            composer.startReplaceGroup(52926135)
                            val storesEntry = backStackState.value as NavBackStackEntry?
                            val storesDestination = storesEntry?.destination
                            val storesRoute =
                                if (storesDestination != null) storesDestination.impl.route as String? else null
                            // STORES has no argument suffix, so the route is looked up whole
                            // without cutting.
                            val screen = if (storesRoute != null) ScreenInfo.valueOf(storesRoute) else null
                            val showsBack = if (screen != null) screen.showsBack else false
                            var label = backLabel
                            if (screen != null) {
                                label = screen.backLabel
                            }
                            if (screen != null) {
                                val screenTitle = screen.titleRes
                                if (screenTitle != null) {
                                    titleRes = screenTitle
                                }
                            }
                            // Defaults 112 default subtitle, highlight and onBack, and navDirty |
                            // 0xc00000 marks the remembered actions lambda as static.
                            appTopBar(
                                navController, showsBack, label, Strings.string(titleRes, composer), null, false, null,
                                ComposeLambdas.remember(-817755601, BarLambda(navController, 3), composer),
                                composer, navDirty or 0xc00000, 112
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(54030262)
                            val otherEntry = backStackState.value as NavBackStackEntry?
                            val otherDestination = otherEntry?.destination
                            val otherRoute =
                                if (otherDestination != null) otherDestination.impl.route as String? else null
                            // Route arguments are cut off before looking up the screen
                            val screen = if (otherRoute != null) {
                                if (otherRoute.contains("/")) {
                                    ScreenInfo.valueOf(otherRoute.substringBefore("/"))
                                } else if (otherRoute.contains("?")) {
                                    ScreenInfo.valueOf(otherRoute.substringBefore("?"))
                                } else {
                                    ScreenInfo.valueOf(otherRoute)
                                }
                            } else {
                                null
                            }
                            val showsBack = if (screen != null) screen.showsBack else false
                            // With no screen, the back label stays null and back navigation and
                            // highlighting are off.
                            val label = if (screen != null) screen.backLabel else backLabel
                            val highlightTitle = if (screen != null) screen.highlightTitle else false
                            if (screen != null) {
                                val screenTitle = screen.titleRes
                                if (screenTitle != null) {
                                    titleRes = screenTitle
                                }
                            }
                            // Defaults 208 default subtitle, onBack and actions, so appTopBar
                            // falls back to navHostContent for the actions slot.
                            appTopBar(
                                navController, showsBack, label, Strings.string(titleRes, composer), null,
                                highlightTitle, null, null, composer, navDirty, 208
                            )
                            composer.end(false)
                        }
                    }
                }
                // Closes the group opened for a non-null route.
                composer.end(false)
            } else {
                // A null route and a hidden bar both open the same empty group key, so switching
                // between these two cases keeps the same slot structure.
                composer.startReplaceGroup(54887009)
                composer.end(false)
            }
        } else {
            composer.startReplaceGroup(54887009)
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart block captures the controller, the visibility flag and the caller's changed
        // bits.
        restartScope.block = TopBarHostRestart(navController, isTopBarVisible, changed, 1)
    }
}
