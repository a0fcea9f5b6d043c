/*
 * Base class for data-bound screens: onCreate inflates the layout through the lazy binding,
 * attaches the view model, runs the subclass hooks, then subscribes to connectivity changes that
 * subclasses receive through onConnectionChanged. Subclasses call showConnectionErrorDialog and
 * hideErrorDialog, which wait, check the state again, and then either show a blocking error dialog
 * or dismiss it and restart from the splash screen.
 */
package com.app.gratis.core

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.gratis.ui.splash.SplashActivity
import com.app.gratis.utils.DialogUtil
import connection.ConnectionUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseActivity<DB : ViewDataBinding, VM : BaseViewModel>(
    private val mViewModelClass: Class<VM>,
) :
    AppCompatActivity() {

    /**
     * The first access calls setContentView with layoutId, so the layout is inflated wherever
     * binding is first read, which is in onCreate. The cast to DB is unchecked.
     */
    @get:JvmName("binding")
    val binding: DB by lazy {
        DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            layoutId
        ) as DB
    }

    /**
     * Created by ViewModelFactory, which passes the view model's constructor its dependencies.
     */
    @get:JvmName("viewModel")
    val viewModel: VM by lazy {
        ViewModelProvider(this, ViewModelFactory(this)).get(mViewModelClass)
    }

    fun getBinding(): DB = binding

    fun getViewModel(): VM = viewModel

    abstract val layoutId: Int

    var dialog: Dialog? = null
        private set

    private val connectionObserver = Observer<Boolean> {
        onConnectionChanged(it)
    }

    private fun setupDialog() {
        dialog = DialogUtil.createDialog(this)
    }

    /**
     * Returns null until setupDialog has run in onCreate.
     */
    fun isDialogShowing(): Boolean? {
        return this.dialog?.isShowing
    }

    lateinit var errorDialog: AlertDialog

    fun showConnectionErrorDialog() {
        // After two seconds the connection is checked again, so a brief drop shows nothing, and a
        // null value counts as offline. The dialog is built once and shown again on later calls.
        lifecycleScope.launch() {
            delay(2000)
            if (connectionUtil.value != true) {
                if (!::errorDialog.isInitialized) {
                    errorDialog =
                        AlertDialog.Builder(this@BaseActivity)
                            .setCancelable(false)
                            .setTitle("Hata")
                            .setMessage("Lütfen internet bağlantınızı kontrol ediniz.")
                            .show()
                    errorDialog.setCanceledOnTouchOutside(false)
                    errorDialog.setCancelable(false)
                } else {
                    errorDialog.show()
                }
            }
        }

    }

    fun hideErrorDialog() {
        lifecycleScope.launch() {
            // The restart happens only if the error dialog is still showing after five seconds.
            delay(5000)
            if (::errorDialog.isInitialized && errorDialog.isShowing) {
                errorDialog.dismiss()
                restartToSplash()
            }
        }
    }

    fun restartToSplash() {
        val intent = Intent(this, SplashActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops the existing task, so the splash screen starts
        // on its own.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finishAffinity()
    }

    open fun setupViews() {}

    private lateinit var connectionUtil: ConnectionUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binds the view model to the layout's data-binding variable with id 1
        binding.setVariable(1, viewModel)
        binding.setLifecycleOwner(this)
        // initViews runs before setupDialog, so dialog is still null inside it.
        initViews(savedInstanceState)
        setupDialog()
        setupViews()
        connectionUtil = ConnectionUtil.getInstance(this)
        // The observer is bound to the process lifecycle, not to this activity, so it would
        // outlive the activity unless onDestroy removes it.
        connectionUtil.observe(
            ProcessLifecycleOwner.get(),
            connectionObserver
        )
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // The guard covers the case where onCreate never reached the subscription.
        if (::connectionUtil.isInitialized) {
            connectionUtil.removeObserver(connectionObserver)
        }
        super.onDestroy()
    }

    abstract fun initViews(savedInstanceState: Bundle?)

    abstract fun onConnectionChanged(networkState: Boolean)


}
