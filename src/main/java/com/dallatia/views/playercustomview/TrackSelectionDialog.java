/*
 * Builds a track picker from the selector's current mapped track info and writes the user's choice
 * back into that selector's parameters. onCreateDialog makes one section for each track type that
 * has groups and keeps the views and their types in two parallel lists. The OK button hands both
 * lists to apply, which rebuilds the parameters for those types in one setParameters call. Only
 * createForTrackSelector sets the selector, title and listener; fragment arguments do not.
 */
package com.dallatia.views.playercustomview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user choose the video quality, the audio track and the subtitles of what a
 * DefaultTrackSelector is playing: one list per kind that the media has. OK applies the choice to
 * the selector; the dismiss listener hears every close.
 */
public final class TrackSelectionDialog extends DialogFragment {

    /**
     * This order is the order of the sections in the dialog.
     */
    private static final int[] TRACK_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};

    /**
     * A string resource id used as the dialog's title.
     */
    private int titleId;
    @Nullable
    private DefaultTrackSelector trackSelector;
    @Nullable
    private DialogInterface.OnDismissListener onDismissListener;

    public static TrackSelectionDialog createForTrackSelector(
            int titleId,
            @Nullable DefaultTrackSelector trackSelector,
            @Nullable DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        // Kept across activity re-creation so the title, selector and listener stay set.
        dialog.setRetainInstance(true);
        dialog.titleId = titleId;
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        List<TrackSelectionView> views = new ArrayList<>();
        List<Integer> viewTypes = new ArrayList<>();
        // With no selector, or before the selector has mapped tracks, info is null and the dialog
        // shows only its title and buttons.
        MappingTrackSelector.MappedTrackInfo info =
                trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        if (info != null) {
            // Each renderer is given a null selection, so the groups carry no selected flags; the
            // views take their checked rows from the parameters' overrides instead.
            Tracks tracks = TrackSelectionUtil.buildTracks(info, new TrackSelection[info.getRendererCount()]);
            DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
            for (int type : TRACK_TYPES) {
                List<Tracks.Group> groups = new ArrayList<>();
                for (Tracks.Group group : tracks.getGroups()) {
                    if (group.getType() == type) {
                        groups.add(group);
                    }
                }
                // A type the media lacks gets no section, so views and viewTypes stay
                // index-aligned: media with only video and audio gives two views and the types
                // [VIDEO, AUDIO].
                if (groups.isEmpty()) {
                    continue;
                }
                TextView title = new TextView(context);
                title.setText(titleOf(type));
                int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
                title.setPadding(padding, padding, padding, 0);
                content.addView(title);
                TrackSelectionView view = new TrackSelectionView(context);
                // Only the subtitle section offers a row that turns the whole type off.
                view.setShowDisableOption(type == C.TRACK_TYPE_TEXT);
                // The view starts from the current parameters: the type's disabled flag and only
                // the overrides that belong to these groups.
                view.init(groups, parameters.disabledTrackTypes.contains(type),
                        TrackSelectionView.filterOverrides(parameters.overrides, groups, false), null, null);
                content.addView(view);
                views.add(view);
                viewTypes.add(type);
            }
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        return new AlertDialog.Builder(context)
                .setTitle(titleId)
                .setView(scrollView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> apply(views, viewTypes))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void apply(List<TrackSelectionView> views, List<Integer> viewTypes) {
        if (trackSelector == null) {
            return;
        }
        // Starting from the current parameters carries over every setting outside the shown types.
        DefaultTrackSelector.Parameters.Builder builder = trackSelector.buildUponParameters();
        for (int i = 0; i < views.size(); i++) {
            int type = viewTypes.get(i);
            TrackSelectionView view = views.get(i);
            // Old overrides of the type are cleared first, so a row the user unchecked does not
            // survive from the earlier parameters.
            builder.clearOverridesOfType(type);
            builder.setTrackTypeDisabled(type, view.getIsDisabled());
            for (TrackSelectionOverride override : view.getOverrides().values()) {
                builder.addOverride(override);
            }
        }
        // One call applies the changes from every section together.
        trackSelector.setParameters(builder);
    }

    /**
     * Any type other than video or audio gets the text title; the single call passes only
     * TRACK_TYPES entries.
     */
    private static int titleOf(int type) {
        if (type == C.TRACK_TYPE_VIDEO) {
            return com.google.android.exoplayer2.ui.R.string.exo_track_selection_title_video;
        } else if (type == C.TRACK_TYPE_AUDIO) {
            return com.google.android.exoplayer2.ui.R.string.exo_track_selection_title_audio;
        }
        return com.google.android.exoplayer2.ui.R.string.exo_track_selection_title_text;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional and runs after the fragment's own dismiss handling.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
