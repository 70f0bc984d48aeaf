/*
 * Binding for the permissions layout. The public constructor walks the view tree once with
 * mapBindings, collecting the root and two views with IDs into an array by index. The private
 * constructor then casts these into fields. Because the layout has no variables, binding work
 * reduces to a single dirty flag: invalidateAll sets it and executeBindings clears it.
 */
package com.lantavia.repair_device.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavia.repair_device.R;

public class ActivityPermissionsBinding extends AbstractPermissionsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root layout, so the two views with IDs take slots 1 and 2.
        // This is why mapBindings is asked for 3 slots.
        viewsWithIds.put(R.id.mBackIv, 1);
        viewsWithIds.put(R.id.mRv, 2);

    }
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, with all bits set, so bindings count as pending until the constructor's
     * invalidateAll sets the flag to 1.
     */
    private long dirtyFlags = -1;

    public ActivityPermissionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ActivityPermissionsBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // 0 is passed as the observable-field count because nothing in the layout is observed.
        // bindings[1] and bindings[2] must be an ImageView and a RecyclerView, or these casts
        // fail.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that the mapper matched on. setRootTag then registers this binding
        // on the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit; hasPendingBindings() then reports pending bindings until
            // executeBindings() runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
