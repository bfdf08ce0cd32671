/*
 * RecyclerView adapter for the session list, with its NomalOneToOneSession items held in the base
 * class's items list. Each row is inflated as a OneToOneSessionItemView. At creation the row is
 * handed the fragment's view interface, and at bind time it fills itself through its own bindView.
 * The two changeItem overloads update one stored session in place and then refresh only that row.
 */
package cn.velvivik.velvivik.onetoonesession.sessionslist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.NomalOneToOneSession;
import cn.velvivik.velvivik.data.model.User;

import com.tencent.imsdk.TIMMessage;

public class OneToOneSessionAdapter extends BaseRecyclerViewAdapter<NomalOneToOneSession, OneToOneSessionAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private OneToOneSessionContract.View view;

    public OneToOneSessionAdapter(Context context, OneToOneSessionContract.View view) {
        layoutInflater = LayoutInflater.from(context);
        this.view = view;
    }


    /**
     * Holds no references of its own; the row's data lives in the item view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NomalOneToOneSession item = items.get(position);
        // This cast, like the one in onCreateViewHolder, needs session_object_item's root to be a
        // OneToOneSessionItemView; any other root throws ClassCastException.
        OneToOneSessionItemView itemView = (OneToOneSessionItemView) holder.itemView;
        itemView.bindView(item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        OneToOneSessionItemView view = (OneToOneSessionItemView) layoutInflater.inflate(R.layout.session_object_item, parent, false);
        view.setView(this.view);
        return new ViewHolder(view);
    }


    @Override
    public void changeItem(NomalOneToOneSession m, int pos) {
        // Only the latest chat is copied over from m. The stored session object is kept, so its
        // other fields stay as they were.
        NomalOneToOneSession item = items.get(pos);
        item.setLastestChat(m.getLastestChat());
        items.set(pos, item);
        notifyItemChanged(pos);
    }

    public void changeItem(TIMMessage message, int pos) {
        NomalOneToOneSession m = items.get(pos);
        m.setLasedMessage(message);
        items.set(pos, m);
        notifyItemChanged(pos);
    }

    private int getItemPositionById(String Id) {
        return 0;
    }

    private void setItemDataFilled(int pos) {
    }

    public void itemDataChange(User user) {
    }
}
