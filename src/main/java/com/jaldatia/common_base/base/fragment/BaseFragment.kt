/*
 * Abstract fragment base whose subclasses must supply an initialize step receiving the saved
 * state.
 */
package com.jaldatia.common_base.base.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    abstract fun initialize(savedInstanceState: Bundle?)
}
