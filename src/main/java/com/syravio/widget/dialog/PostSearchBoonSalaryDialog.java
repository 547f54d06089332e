/*
 * Shows a filter panel anchored below a view, with sections for benefits, salary and two driving
 * options. The benefit and salary adapters are created in onCreate, and refreshLists builds or
 * hides each driving section depending on its list. show stores the new lists and prior
 * selections, then builds the popup on its first call, with callbacks that forward show and
 * dismiss to the VisibilityListener. On later calls it refreshes the lists instead, pushes the
 * selections into the existing adapters and reopens the panel. Confirm dismisses the panel and
 * reports all five values, while reset only clears the adapters.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import app.common.SessionHelper;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogPostSearchBoonBinding;
import com.syravio.widget.BaseHVItemDecoration;
import com.syravio.widget.PostJobBoonItemDecoration;
import com.syravio.widget.adapter.HomeFilterSalaryDialogAdapter;
import com.syravio.widget.adapter.PostSearchBoonDialogAdapter;
import com.syravio.widget.adapter.PostSearchDriveDialogAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.enums.PopupPosition;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PostSearchBoonSalaryDialog extends PartShadowPopupView {

    public DialogPostSearchBoonBinding binding;
    public View anchor;
    public BasePopupView popup = null;
    /**
     * Raw lists passed as they are to the adapters and to the benefit item decoration.
     */
    public List boonList;
    public List salaryList;
    public List driveList, secondaryDriveList;
    public PostSearchBoonDialogAdapter boonAdapter;
    public HomeFilterSalaryDialogAdapter salaryAdapter;
    public PostSearchDriveDialogAdapter driveAdapter, secondaryDriveAdapter;
    /**
     * Selections from the caller, applied to the adapters when they are created and again on each
     * show.
     */
    public String selectedBoon, selectedSalary;
    /**
     * Reset writes -1 into the driving adapters, and confirm reports -1 for a section that is
     * absent.
     */
    public int selectedDrive, selectedSecondaryDrive;
    public FilterSelectListener listener;
    public VisibilityListener showListener;

    public interface FilterSelectListener {
        void onFilterConfirmed(
                String boonIds,
                String boonLabels,
                String salaryRangeId,
                int driverLicenseTypeId,
                int driverExperiencedYearId);
    }

    public interface VisibilityListener {
        void onShow();

        void onDismiss();
    }

    public void setOnItemClickListen(FilterSelectListener listener) {
        this.listener = listener;
    }

    public void setShowListener(VisibilityListener listener) {
        this.showListener = listener;
    }

    /**
     * Reset clears selections without dismissing or notifying; the listener hears nothing until
     * confirm.
     */
    private void onResetClick(View v) {
        boonAdapter.clearSelection();
        salaryAdapter.clearSelection();

        if (driveAdapter != null) {
            driveAdapter.setSelectedValue(-1);
        }

        if (secondaryDriveAdapter != null) {
            secondaryDriveAdapter.setSelectedValue(-1);
        }
    }

    /**
     * 确认选择
     */
    private void onConfirmClick(View confirmButton) {
        // The panel is dismissed first; the adapters keep their selections, so the values read
        // after it are still current.
        this.dismiss();

        if (this.listener != null) {
            String boonIds = boonAdapter.getSelectedValues();
            String boonLabels = boonAdapter.getSelectedNames();
            String salaryId = salaryAdapter.getSelectedItem();
            int drive = (driveAdapter == null) ? -1 : this.driveAdapter.getSelectedValue();
            int secondaryDrive = (secondaryDriveAdapter == null) ? -1 : this.secondaryDriveAdapter.getSelectedValue();

            this.listener.onFilterConfirmed(
                    boonIds,
                    boonLabels,
                    salaryId,
                    drive,
                    secondaryDrive);
        }
    }

    /**
     * The constructor only stores its arguments; every view is built in onCreate.
     */
    public PostSearchBoonSalaryDialog(
            Context context,
            View anchor,
            List boonList,
            List salaryList,
            List driveList,
            List secondaryDriveList) {
        super(context);
        this.anchor = anchor;
        this.boonList = boonList;
        this.salaryList = salaryList;
        this.driveList = driveList;
        this.secondaryDriveList = secondaryDriveList;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_post_search_boon;
    }

    @Override
    public int getMaxHeight() {
        // The panel is capped at 80% of the app screen height and spans the full app width.
        return (int) (ScreenUtils.getAppScreenHeight() * .8);
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getAppScreenWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogPostSearchBoonBinding.bind(this.getPopupImplView());

        // Builds the driving sections from the stored lists before the benefit and salary adapters
        // are set up.
        refreshLists();

        binding.firstRecyclerView.addItemDecoration(new PostJobBoonItemDecoration(boonList));
        boonAdapter = new PostSearchBoonDialogAdapter(getContext());
        boonAdapter.setItems(boonList);
        // Restores the earlier benefit choice from the stored string.
        boonAdapter.restoreSelection(selectedBoon);
        binding.firstRecyclerView.setAdapter(boonAdapter);

        binding.thirdRecyclerView.addItemDecoration(new BaseHVItemDecoration());
        salaryAdapter = new HomeFilterSalaryDialogAdapter(getContext());
        salaryAdapter.setItems(salaryList);
        salaryAdapter.setSelectedValue(selectedSalary);
        binding.thirdRecyclerView.setAdapter(salaryAdapter);

        binding.firstLabel.setOnClickListener(v -> {
            onResetClick(v);
        });
        binding.secondLabel.setOnClickListener(v -> {
            onConfirmClick(v);
        });
    }

    /**
     * The arguments are stored first, so both the first onCreate and later refreshLists calls see
     * the new lists and selections.
     */
    public void show(List driveList,
                     List secondaryDriveList,
                     String selectedBoon,
                     String selectedSalary,
                     int selectedDrive,
                     int selectedSecondaryDrive) {
        this.driveList = driveList;
        this.secondaryDriveList = secondaryDriveList;
        this.selectedBoon = selectedBoon;
        this.selectedSalary = selectedSalary;
        this.selectedDrive = selectedDrive;
        this.selectedSecondaryDrive = selectedSecondaryDrive;

        if (popup == null) {
            // Touches inside the anchor do not close the panel, touches outside pass through, and
            // the status bar is light unless dark mode is on.
            popup = (new XPopup.Builder(getContext()))
                    .atView(anchor)
                    .notDismissWhenTouchInView(anchor)
                    .isTouchThrough(true)
                    .isRequestFocus(false)
                    .isLightStatusBar(!SessionHelper.isDarkMode())
                    .moveUpToKeyboard(false)
                    .popupPosition(PopupPosition.Bottom)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            super.onShow(popupView);

                            if (showListener != null) {
                                showListener.onShow();
                            }
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);

                            if (showListener != null) {
                                showListener.onDismiss();
                            }
                        }
                    })
                    .asCustom(PostSearchBoonSalaryDialog.this);
        } else {
            // On the first call, onCreate runs refreshLists instead, so this call is only needed
            // once the popup exists.
            refreshLists();
        }

        // Before the first onCreate these adapters are null and are skipped; onCreate applies the
        // stored selections itself.
        if (boonAdapter != null) {
            boonAdapter.restoreSelection(selectedBoon);
        }
        if (salaryAdapter != null) {
            salaryAdapter.setSelectedValue(this.selectedSalary);
        }
        if (driveAdapter != null) {
            driveAdapter.setSelectedValue(selectedDrive);
        }

        if (secondaryDriveAdapter != null) {
            secondaryDriveAdapter.setSelectedValue(selectedSecondaryDrive);
        }

        // The panel opens only when it is dismissed, so calling show while it is open just updates
        // the selections.
        if (popup.isDismiss()) {
            popup.show();
        }
    }

    /**
     * A decoration is added only when a section's recycler has none, so repeated calls reuse it.
     * An empty or null list drops the adapter, and confirm then reports -1 for that section.
     */
    public final void refreshLists() {
        // 驾照
        if (driveList != null && !driveList.isEmpty()) {
            // The adapter is created once and reused; its items and selection are replaced on
            // every call.
            if (driveAdapter == null) {
                if (binding.fourthRecyclerView.getItemDecorationCount() == 0) {
                    binding.fourthRecyclerView.addItemDecoration(new BaseHVItemDecoration());
                }

                driveAdapter = new PostSearchDriveDialogAdapter(getContext());
            }
            driveAdapter.setItems(driveList);
            driveAdapter.setSelectedValue(selectedDrive);
            // The adapter is set again on each call, so the recycler picks up the replaced items.
            binding.fourthRecyclerView.setAdapter(driveAdapter);

            binding.fourthLabel.setVisibility(VISIBLE);
            binding.fourthRecyclerView.setVisibility(VISIBLE);
        } else {
            driveAdapter = null;
            binding.fourthLabel.setVisibility(GONE);
            binding.fourthRecyclerView.setVisibility(GONE);
        }

        // 驾龄
        if (secondaryDriveList != null && !secondaryDriveList.isEmpty()) {
            // Mirrors the section above, using thirdLabel and secondRecyclerView for the second
            // driving list.
            if (secondaryDriveAdapter == null) {
                if (binding.secondRecyclerView.getItemDecorationCount() == 0) {
                    binding.secondRecyclerView.addItemDecoration(new BaseHVItemDecoration());
                }

                secondaryDriveAdapter = new PostSearchDriveDialogAdapter(getContext());
            }
            secondaryDriveAdapter.setItems(secondaryDriveList);
            secondaryDriveAdapter.setSelectedValue(selectedSecondaryDrive);
            binding.secondRecyclerView.setAdapter(secondaryDriveAdapter);

            binding.thirdLabel.setVisibility(VISIBLE);
            binding.secondRecyclerView.setVisibility(VISIBLE);
        } else {
            secondaryDriveAdapter = null;
            binding.thirdLabel.setVisibility(GONE);
            binding.secondRecyclerView.setVisibility(GONE);
        }
    }
}
