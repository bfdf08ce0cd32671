/*
 * Shows the app demo screen of the walkthrough as a support Fragment. onAttach requires the
 * hosting context to implement WalkthroughContract.Parent and keeps it as parent. onCreateView
 * then inflates fragment_app_demo, and onViewCreated binds the fragment's annotated views to that
 * inflated tree.
 */
package cn.velvivik.velvivik.walkthrough.tutorial;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.util.WrongInstanceException;
import cn.velvivik.velvivik.walkthrough.WalkthroughContract;

public class AppTutorialFragment extends Fragment {
    private WalkthroughContract.Parent parent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement the interface fails here at attach time, with a message
        // naming both the host class and the required interface.
        if (context instanceof WalkthroughContract.Parent) {
            this.parent = (WalkthroughContract.Parent) context;
        } else {
            throw new WrongInstanceException(String.format(
                    "%s must implement %s",
                    context.getClass().getName(), WalkthroughContract.Parent.class.getName()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_app_demo, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
    }
}
