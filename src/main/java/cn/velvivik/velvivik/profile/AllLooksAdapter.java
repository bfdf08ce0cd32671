/*
 * RecyclerView adapter that shows Look items as AllLooksItemView cells. Each cell receives the tab
 * navigation view once, when it is created. Each bind then hands the cell the Look at that
 * position in the base adapter's items list, and the cell itself loads the image and handles taps.
 */
package cn.velvivik.velvivik.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.home.TabContract;

class AllLooksAdapter extends BaseRecyclerViewAdapter<Look, AllLooksAdapter.ViewHolder> {
    private final TabContract.View tabContract;
    private final LayoutInflater layoutInflater;

    AllLooksAdapter(Context context, TabContract.View tabContract) {
        super();

        this.tabContract = tabContract;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Look look = items.get(position);

        // The cast holds because onCreateViewHolder always wraps an AllLooksItemView as the
        // holder's item view.
        AllLooksItemView allLooksItemView = (AllLooksItemView) holder.itemView;
        allLooksItemView.bindView(look);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of all_looks_item must be an AllLooksItemView or this cast throws. attachToRoot
        // is false because RecyclerView adds the view itself.
        AllLooksItemView allLooksItemView =
                (AllLooksItemView) layoutInflater.inflate(R.layout.all_looks_item, parent, false);
        allLooksItemView.setTabContract(tabContract);

        return new ViewHolder(allLooksItemView);
    }

    /**
     * Plain holder with no extra fields; the cell is reached through itemView.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
