/*
 * Shows the dynamics list for one post type, passed in the "dynamicType" extra, inside a
 * DynamicFragContentFragment in list mode -2. The right icon opens PostDynamicsActivity with the
 * same type, and the left icon and the system back button both go through doOnBackPressed, which
 * lets the fragment handle back first.
 */
package com.syravio.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityDynamicTagBinding;
import com.syravio.home.fragment.DynamicFragContentFragment;
import com.syravio.module.post.PostDynamicTypeTo;

import app.common.ClickThrottle;
import app.common.SessionHelper;

public class DynamicTagActivity extends BaseActivity {
    public ActivityDynamicTagBinding binding;

    public DynamicFragContentFragment contentFragment;
    public PostDynamicTypeTo dynamicType;

    @Override
    public int navigationBarColor() {
        return R.color.white;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityDynamicTagBinding.inflate(getLayoutInflater());
        // ImmersionBar adjusts the container for the status bar height before the layout is
        // attached.
        ImmersionBar.setTitleBar(this, this.binding.container);
        setContentView(this.binding.getRoot());
        // Must run before initView, because both fragment setup paths pass dynamicType to the
        // fragment.
        readDynamicType();
        initView();
    }

    public final void readDynamicType() {
        if (getIntent() != null) {
            this.dynamicType = (PostDynamicTypeTo) getIntent().getSerializableExtra("dynamicType");
        }
    }

    private void initView() {
        // When the fragment manager already holds a DynamicFragContentFragment in the container,
        // that instance is reused and its mode and type are applied again rather than adding a
        // second one.
        if (this.contentFragment == null && getSupportFragmentManager().findFragmentById(R.id.container) instanceof DynamicFragContentFragment) {
            this.contentFragment = (DynamicFragContentFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            this.contentFragment.setListMode(-2);
            this.contentFragment.setPostType(this.dynamicType);
        }
        DynamicFragContentFragment dynamicFragContentFragment = this.contentFragment;
        // Only when no added fragment exists is a new one created and committed into the
        // container.
        if (dynamicFragContentFragment == null || !dynamicFragContentFragment.isAdded()) {
            this.contentFragment = new DynamicFragContentFragment(null);
            this.contentFragment.setListMode(-2);
            this.contentFragment.setPostType(this.dynamicType);
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.add(R.id.container, this.contentFragment);
            beginTransaction.commit();
        }
        this.binding.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DynamicTagActivity.this.onPostClick(view);
            }
        });
        this.binding.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DynamicTagActivity.this.onBackClick(view);
            }
        });
    }

    private void onPostClick(View view) {
        // A tap within 1000 ms of the last one is ignored, and the post screen opens only when
        // requireLoginActivity returns true.
        if (!ClickThrottle.isRepeatClickWithin(view, 1000L) && SessionHelper.requireLoginActivity(this)) {
            Intent intent = new Intent(this.mContext, PostDynamicsActivity.class);
            intent.putExtra("dynamicType", this.dynamicType);
            startActivity(intent);
        }
    }

    private void onBackClick(View view) {
        doOnBackPressed();
    }

    @Override
    public void doOnBackPressed() {
        DynamicFragContentFragment dynamicFragContentFragment = this.contentFragment;
        // Sends a synthetic KEYCODE_BACK (4) ACTION_DOWN (0) event to the fragment; if the
        // fragment consumes it, the activity stays open.
        if (dynamicFragContentFragment != null && dynamicFragContentFragment.onKeyDown(4, new KeyEvent(0, 4))) {
            return;
        }
        super.doOnBackPressed();
    }
}
