package com.example.custompic;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.custompic.databinding.ActivityPosterBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * This module's binding layouts, normally written by the data-binding compiler: activity_poster,
 * whose processed root carries the tag "layout/activity_poster_0", gives ActivityPosterBindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG_ACTIVITY_POSTER = "layout/activity_poster_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.activity_poster) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (TAG_ACTIVITY_POSTER.equals(tag)) {
            return new ActivityPosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_poster is invalid. Received: " + tag);
    }

    /** No layout of this module has a merge root, so there is never more than one root view. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG_ACTIVITY_POSTER.equals(tag) ? R.layout.activity_poster : 0;
    }

    /** The layouts declare no variables: id 0 (_all) is the only id. */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }
}
