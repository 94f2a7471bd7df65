package com.example.custompic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout that activity_detail includes as "toolbar" (R.layout.toolbar_layout).
 * Only its type is needed: nothing inflates activity_detail.
 */
public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
