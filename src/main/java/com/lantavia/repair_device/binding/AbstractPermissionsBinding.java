/*
 * Base binding type for the permissions layout. It exposes the back icon and the list as final
 * view fields and passes the component, root view and observable-field count up to
 * ViewDataBinding.
 */
package com.lantavia.repair_device.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class AbstractPermissionsBinding extends ViewDataBinding {

    public final ImageView backImageView;

    public final RecyclerView recyclerView;

    protected AbstractPermissionsBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView backImageView
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backImageView = backImageView;

        this.recyclerView = recyclerView;

    }
}
