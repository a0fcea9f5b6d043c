/*
 * Creates view models by reflection. create picks a public constructor, fills each parameter by
 * its exact type from process-wide instances, then sets the shared fields of BaseViewModel. The
 * database and the two managers are built lazily, once per application context, and kept in
 * volatile companion fields guarded by the companion's lock. When a call arrives with a different
 * application context, forApplication drops all three, so the next calls build them against the
 * new one. Rio and preferences are not cached here; each call asks AppConfig or getPrefs again.
 */
package com.app.gratis.core

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.app.gratis.db.AppDatabase
import com.app.gratis.utils.BasketManager
import com.app.gratis.utils.FavoriteManager
import com.selradex.rio.Rio
import prefs.getPrefs

/**
 * Builds any of the app's view models from its constructor's parameter types, with the app's
 * single instances: the Rio client (AppConfig.getRio()), the default SharedPreferences, the Room
 * database and the basket and favourite managers (a Context or Application parameter gets the
 * application). A BaseViewModel also gets its pref, databases and favourite manager set.
 * BaseActivity and BaseFragment create their view models through it.
 */
class ViewModelFactory(context: Context) : ViewModelProvider.Factory {

    /**
     * The factory keeps this instead of the given context, so it holds no activity or fragment;
     * every dependency is built from the application.
     */
    private val appContext: Context = context.applicationContext

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Kotlin view models have one public constructor; the longest is taken if there are more.
        val constructor = modelClass.constructors.maxByOrNull { it.parameterTypes.size }
            ?: throw IllegalArgumentException("${modelClass.name} has no public constructor")
        // There is one argument per parameter, in declaration order. An unknown type throws before
        // any constructor is invoked.
        val arguments = constructor.parameterTypes.map { type -> dependency(type, modelClass) }
        // newInstance wraps an exception thrown by the constructor in an
        // InvocationTargetException; cast checks the result against modelClass.
        val viewModel = modelClass.cast(constructor.newInstance(*arguments.toTypedArray()))!!
        // These fields are set after construction, so they are still unset while the view model's
        // constructor and init blocks run.
        if (viewModel is BaseViewModel) {
            viewModel.pref = preferences(appContext)
            viewModel.appDatabase = database(appContext)
            // Both names point at the same database instance.
            viewModel.localDatabase = viewModel.appDatabase
            viewModel.baseFavoriteManager = favoriteManager(appContext)
        }
        return viewModel
    }

    /**
     * Types are matched by exact class, not by assignability. A parameter typed as a subclass of
     * one of these, such as a custom Application subclass, falls to the error branch.
     */
    private fun dependency(type: Class<*>, modelClass: Class<*>): Any = when {
        type == Rio::class.java -> rio(appContext)
        type == SharedPreferences::class.java -> preferences(appContext)
        type == AppDatabase::class.java -> database(appContext)
        type == BasketManager::class.java -> basketManager(appContext)
        type == FavoriteManager::class.java -> favoriteManager(appContext)
        type == Application::class.java -> appContext as Application
        type == Context::class.java -> appContext
        else -> throw IllegalArgumentException(
            "${modelClass.name}: no instance for a constructor parameter of type ${type.name}"
        )
    }

    companion object {
        /**
         * This is the file name of the Room database; a different name would open a separate
         * database file.
         */
        private const val DATABASE_NAME = "gratis.db"

        @Volatile
        private var database: AppDatabase? = null

        @Volatile
        private var basketManager: BasketManager? = null

        @Volatile
        private var favoriteManager: FavoriteManager? = null

        /**
         * The application the database and managers were made for. The managers read that
         * application's preferences (the signed-in user's id), so another application (another run
         * of the app in this process, with its own files) gets a database and managers of its own.
         */
        @Volatile
        private var application: Context? = null

        /**
         * This runs only under the companion's lock and compares contexts by identity. On a change
         * it clears all three caches together, so no cached instance outlives the application it
         * was built for.
         */
        private fun forApplication(context: Context) {
            if (application !== context.applicationContext) {
                application = context.applicationContext
                database = null
                basketManager = null
                favoriteManager = null
            }
        }

        /**
         * The client is not cached. Each call runs AppConfig.init with the given context and
         * returns AppConfig.getRio(), so a manager gets whatever client that returns when the
         * manager is built.
         */
        @JvmStatic
        fun rio(context: Context): Rio {
            AppConfig.init(context)
            return AppConfig.getRio()
        }

        @JvmStatic
        fun preferences(context: Context): SharedPreferences = context.getPrefs()

        /**
         * The app's one Room database. Main-thread queries are allowed because the managers and
         * view models read and write some tables from main-thread callbacks.
         */
        @JvmStatic
        fun database(context: Context): AppDatabase =
            database?.takeIf { application === context.applicationContext } ?: synchronized(this) {
                // The fast path above skips the lock when the cached database belongs to this
                // application. Otherwise the lock is taken, stale instances are dropped, and the
                // null check below builds at most one database per application. Example: two
                // threads miss the fast path together; the first builds and stores it, and the
                // second finds it set and returns it.
                forApplication(context)
                database ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build()
                    .also { database = it }
            }

        @JvmStatic
        fun basketManager(context: Context): BasketManager =
            basketManager?.takeIf { application === context.applicationContext } ?: synchronized(this) {
                forApplication(context)
                // The manager is built once per application from the Rio client and preferences of
                // that moment; later calls return this same instance.
                basketManager ?: BasketManager(rio(context), preferences(context), context.applicationContext)
                    .also { basketManager = it }
            }

        @JvmStatic
        fun favoriteManager(context: Context): FavoriteManager =
            favoriteManager?.takeIf { application === context.applicationContext } ?: synchronized(this) {
                forApplication(context)
                // database(context) takes the same lock again; JVM monitors are reentrant, so this
                // nests without blocking. Because forApplication already ran, it returns or builds
                // the database for this same application.
                favoriteManager ?: FavoriteManager(rio(context), preferences(context), database(context))
                    .also { favoriteManager = it }
            }
    }
}
