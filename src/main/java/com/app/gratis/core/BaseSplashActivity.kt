package com.app.gratis.core

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the launch screen: a plain activity with no layout, binding or view model, because the
 * splash screen only decides where to go next.
 */
abstract class BaseSplashActivity : AppCompatActivity()
