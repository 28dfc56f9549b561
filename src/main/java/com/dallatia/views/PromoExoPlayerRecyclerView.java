/*
 * Plays promo videos inline in a vertical list by moving one shared player and one inflated player
 * surface to whichever item is most visible. Scroll-idle events, playback end and
 * onVideoClickVideo all lead to onVideoPlay. Before that, playVideo and onVideoClickVideo pause
 * the player and detach the surface from the previous item. onVideoPlay binds the new item's
 * holder and prepares its media, and the surface is attached to that item's container on the first
 * buffering event. playPosition, holder and the cached item views are shared state, so onVideoPlay
 * must run before the click and count code that reads them. Other paths broadcast watch progress,
 * count a view after 30 seconds, open a full-screen player and reconcile like counts when it
 * returns.
 */
package com.dallatia.views;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Util;
import com.dallatia.R;
import com.dallatia.app.AppController;
import com.dallatia.app.Utils;
import com.dallatia.extentions.ExtensionsKt;
import com.dallatia.home.adapter.PromoMediaRecyclerAdapter;
import com.dallatia.home.holder.AllPromoRecyclerViewHolder;
import com.dallatia.home.view.PromoTabsFragment;
import com.dallatia.interfaces.OnClickActionAdapterItem;
import com.dallatia.interfaces.OnItemRemoveAction;
import com.dallatia.model.Data;
import com.dallatia.model.SubtitleList;
import com.dallatia.player.model.PlayerPromosDetails;
import com.dallatia.player.players.PromoPlayerBaseView;
import com.dallatia.player.security.CryptLib;
import com.dallatia.shodetailpage.model.DetailsResponse;
import com.dallatia.shodetailpage.view.DetailPageBaseView;
import com.dallatia.views.playercustomview.CustomPlayerView;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for the flip animation started each time the surface is attached, and as
 * the remove callback of the archived-promo dialog opened from onFullScreenClick.
 */
@SuppressLint("LongLogTag")
public class PromoExoPlayerRecyclerView extends RecyclerView implements Animator.AnimatorListener, OnItemRemoveAction {


    private static final String TAG = "ExoPlayerRecyclerView";

    /**
     * Item data indexed by adapter position; playPosition and updateGudsCountInPosition index into
     * it. Filled in init from PromoTabsFragment and replaceable through setMediaObjects.
     */
    private ArrayList<Data> mediaObjects = new ArrayList<>();

    /**
     * Views of the holder currently bound to the player, cached by onVideoPlay; viewHolderParent
     * is compared with detached children to learn when the playing item has left the screen.
     */
    private View viewHolderParent;
    private ImageView mediaCoverImage;
    private ProgressBar progressBar;

    /**
     * Set in init from the display size: the surface's full height is taken as the screen width in
     * pixels and screenDefaultHeight as the screen height; both feed getVisibleVideoSurfaceHeight.
     */
    private int videoSurfaceDefaultHeight = 0;
    private int screenDefaultHeight = 0;

    private Context context;
    /**
     * Adapter position of the item that owns the player, or -1 when none; playVideo skips
     * restarting when its chosen target equals this value.
     */
    private int playPosition = -1;
    /**
     * True while the surface is a child of an item's media container; addVideoView sets it and
     * removeVideoView clears it.
     */
    private boolean isVideoViewAdded;


    // controlling playback state
    private VolumeState volumeState;
    /**
     * Container of the current holder that receives the surface in addVideoView.
     */
    private FrameLayout mediaContainer;

    /**
     * One player for the whole list, built in init and released by releasePlayer.
     */
    private SimpleExoPlayer videoPlayer;
    /**
     * Single surface inflated once and moved between item containers, which is why its controls
     * are rebound to the current item in onVideoPlay.
     */
    private CustomPlayerView videoSurfaceView;
    private DataSource.Factory mediaDataSourceFactory;

    /**
     * Item count pushed in through onTotalItemCount; the end-of-video handlers compare it with
     * playPosition + 1 to decide whether the next item is the last. Stays 0 until set.
     */
    private int totalItemCount = 0;

    private ArrayList<SubtitleList> subtitleListsAdapter = new ArrayList<>();

    /**
     * Holder of the playing item, read from the child's tag in onVideoPlay; the view-count,
     * animation and like-count code write into its views.
     */
    private AllPromoRecyclerViewHolder holder;

    /**
     * Position whose promo was opened full screen, so updateGudsCountFromFullScreen can adjust
     * that item's count on return; -1 until a full-screen launch.
     */
    private int updateGudsCountInPosition = -1;

    /**
     * Set after each media prepare and cleared once a view is counted, so updateViewCount reports
     * at most once per prepared video.
     */
    private boolean updateViewCount = false;

    /**
     * Flip animator for the current item, replaced each time the surface is attached.
     */
    public AnimatorSet set;

    /**
     * Set false when the flip starts and true when it is cancelled.
     */
    private Boolean mCanceled = false;

    /**
     * Receives the detail page when the title is tapped; must be set through setOnClickItems
     * before that tap.
     */
    private OnClickActionAdapterItem onClickActionAdapterItem;

    /**
     * Player volume: ON plays at 1, OFF at 0.
     */
    public enum VolumeState {
        ON, OFF
    }

    /**
     * Both constructors run init, which builds the player and registers the scroll, detach and
     * playback listeners.
     */
    public PromoExoPlayerRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PromoExoPlayerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }


    /**
     * Plays a video
     *
     * @param isEndOfList Boolean to calculate if is end of PromoExoPlayerRecyclerView, because in this case
     *                    the last player is the required
     */


    public void playVideo(boolean isEndOfList) {
        // Any exception while picking or binding, such as a missing layout manager, is logged and
        // the call ends without playback.
        try {
            int targetPosition;

            // Outside the end-of-list case, the target is chosen from the first two visible items.
            if (!isEndOfList) {
                int startPosition = Objects.requireNonNull(((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).findFirstVisibleItemPosition());
                int endPosition = ((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).findLastVisibleItemPosition();

                // if there is more than 2 list-items on the screen, set the difference to be 1
                if (endPosition - startPosition > 1) {
                    // Only the first two visible items compete; for example first 3 and last 5
                    // becomes 3 and 4.
                    endPosition = startPosition + 1;
                }

                // something is wrong. return.
                if (startPosition < 0 || endPosition < 0) {
                    // The layout manager reports -1 (RecyclerView.NO_POSITION) when nothing is
                    // laid out, so there is nothing to play.
                    return;
                }

                // if there is more than 1 list-item on the screen
                if (startPosition != endPosition) {
                    // The item showing more of itself wins. On a 1080x2000 screen, item 3 with its
                    // top at -400 scores -400 + 1080 = 680, and item 4 with its top at 680 scores
                    // 2000 - 680 = 1320, so item 4 plays; a tie goes to the end position.
                    int startPositionVideoHeight = getVisibleVideoSurfaceHeight(startPosition);
                    int endPositionVideoHeight = getVisibleVideoSurfaceHeight(endPosition);

                    targetPosition = startPositionVideoHeight > endPositionVideoHeight ? startPosition : endPosition;
                } else {
                    targetPosition = startPosition;
                }
            } else {
                // At the bottom of the list the last item is played even when it is not the most
                // visible.
                targetPosition = mediaObjects.size() - 1;
            }

            // Same item as before: keep it playing and only hide its poster if the surface is
            // attached.
            if (targetPosition == playPosition) {
                Log.d(TAG, "playVideo: target position: " + targetPosition);
                if (isVideoViewAdded && mediaCoverImage != null)
                    mediaCoverImage.setVisibility(GONE);
                return;
            }
            // videoView have to be added each time a new videoPlayer will be played
            playPosition = targetPosition;
            // The adapter's shared play position is updated before the surface check, so its
            // binding follows this choice.
            PromoMediaRecyclerAdapter.Companion.setAdapterPlayPosition(targetPosition);
            if (videoSurfaceView == null) {
                return;
            }
            // The old item is rewound and paused, and the surface is taken out of its container,
            // before the new item is bound.
            videoPlayer.seekTo(0);
            videoPlayer.pause();
            videoSurfaceView.setVisibility(View.INVISIBLE);
            removeVideoView(videoSurfaceView);
            // getChildAt takes an index among laid-out children, not an adapter position: target 4
            // with first visible 3 gives child 1. A null child ends the call with playPosition
            // already moved.
            int currentPosition = targetPosition - ((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).findFirstVisibleItemPosition();
            View child = getChildAt(currentPosition);
            if (child == null) {
                return;
            }
            AppController.Companion companion = AppController.Companion;
            Log.e("PROMO_PREVIEW", companion.getBooleanPreference("PROFILE_AUTOPLAY_PROMO") + "");
            // The autoplay preference gates binding; when it is false the position is recorded but
            // nothing is prepared.
            if (companion.getBooleanPreference("PROFILE_AUTOPLAY_PROMO")) {
                onVideoPlay(child);

            }
        } catch (Exception e) {
            Log.e("RecyclerException", e.getMessage());
        }

    }

    /**
     * Stores the adapter's item count for the end-of-list check made after a video finishes.
     */
    public void onTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }


    /**
     * The volume icon on the surface toggles mute.
     */
    private View.OnClickListener videoViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toggleVolume();
        }
    };

    /**
     * A title tap opens the detail page for the playing item's genre slug; it is ignored when
     * auto-scroll is disabled or no item is playing.
     */
    private View.OnClickListener onClickTitleRedirection = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!AppController.Companion.getBooleanPreference("AUTO_SCROLL_DISABLED")) {
                if (playPosition != -1) {
                    onClickActionAdapterItem.onItemClicked(DetailPageBaseView.newInstance(mediaObjects.get(playPosition).getMasterDetailsId().getGenreSlug()));
                }
            }
        }
    };

    /**
     * The full-screen icon opens the current promo full screen or, if it is archived, the removal
     * dialog.
     */
    private View.OnClickListener videoFullScreenViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onFullScreenClick();
        }
    };

    /**
     * The play/pause area delegates to Utils.dispatchPlayPause with the surface's exo_play_pause
     * button.
     */
    private View.OnClickListener playPauseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            new Utils().dispatchPlayPause(videoPlayer, false, ((ImageButton) videoSurfaceView.findViewById(R.id.exo_play_pause)));
        }
    };

    private void init(Context context) {
        // Only the application context is kept, which is why activities started from this view
        // need FLAG_ACTIVITY_NEW_TASK.
        this.context = context.getApplicationContext();
        Display display = ((WindowManager) Objects.requireNonNull(getContext().getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // point.x is the display width in pixels and is used as the surface's full height in
        // getVisibleVideoSurfaceHeight; point.y is the display height.
        videoSurfaceDefaultHeight = point.x;
        screenDefaultHeight = point.y;
        // Inflated without a parent; it joins the hierarchy only when addVideoView puts it into an
        // item's container. Zoom mode fills the container and crops the overflow.
        videoSurfaceView = (CustomPlayerView) LayoutInflater.from(context).inflate(R.layout.promo_player_view, null);
        videoSurfaceView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        mediaObjects = PromoTabsFragment.Companion.getMediaDatas();
        Log.e("mediaObjects", String.valueOf(mediaObjects.size()));
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        // With no byte target and time thresholds prioritised, buffering is governed by the load
        // control's buffer durations.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setTargetBufferBytes(C.LENGTH_UNSET).setPrioritizeTimeOverSizeThresholds(true).build();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, videoTrackSelectionFactory);
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_MOVIE)
                .build();
        // Passing true with the audio attributes lets the player request and react to audio focus.
        videoPlayer = new SimpleExoPlayer.Builder(context).setLoadControl(loadControl).setTrackSelector(trackSelector).
                setAudioAttributes(audioAttributes, true).setBandwidthMeter(bandwidthMeter).build();
        // Bind the player to the view.
        videoSurfaceView.setUseController(true);
        videoSurfaceView.setControllerHideOnTouch(true);
        // Controls hide on their own after 10000 ms, that is 10 seconds.
        videoSurfaceView.setControllerShowTimeoutMs(10000);
        videoSurfaceView.setPlayer(videoPlayer);
        // Initial volume comes from the stored preference: true starts with sound, false starts
        // muted.
        if (AppController.Companion.getBooleanPreference("PROMO_MUTE_OPTION")) {
            setVolumeControl(VolumeState.ON);
        } else {
            setVolumeControl(VolumeState.OFF);
        }

        // Scroll, detach and playback listeners are registered only when auto-scroll is enabled.
        // With it disabled, buffering never attaches the surface and videos do not advance on
        // their own.
        if (!AppController.Companion.getBooleanPreference("AUTO_SCROLL_DISABLED")) {
            addOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // A new target is picked only when scrolling settles; the current poster is
                    // shown again first so it covers the item while the surface moves.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // There's a special case when the end of the list has been reached.
                        // Need to handle that with this bit of logic
                        try {
                            if (mediaCoverImage != null)
                                mediaCoverImage.setVisibility(View.VISIBLE);
                            // canScrollVertically(1) returning false means the list is at its
                            // bottom, which selects the last item.
                            if (!recyclerView.canScrollVertically(1)) {
                                playVideo(true);
                            } else {
                                playVideo(false);
                            }
                        } catch (Exception e) {
                            Log.e("Exceptions", e.getMessage());
                        }
                    } else {

                        Log.e("newState", String.valueOf(newState));

                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                }
            });

            addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {

                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    // When the item hosting the surface detaches, the surface is pulled out and
                    // playPosition is reset, so the next pick starts playback again.
                    if (viewHolderParent != null && viewHolderParent.equals(view)) {
                        resetVideoView();
                    }

                }
            });


            videoPlayer.addListener(new Player.Listener() {
                @Override
                public void onRepeatModeChanged(int repeatMode) {
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                    // Checked on each loading change; updateViewCount acts only once more than 30
                    // seconds have played.
                    if (updateViewCount) {
                        try {
                            if (holder.getMViewCount() != null) {
                                updateViewCount(holder.getMViewCount());
                            }
                        } catch (Exception e) {

                        }
                    }
                    // Reaching the duration is handled like STATE_ENDED below: report the watch,
                    // rewind, scroll the next item to the top, then pick a target after 50 ms so
                    // that the scroll is laid out before visible positions are read.
                    if (videoPlayer.getCurrentPosition() == videoPlayer.getDuration()) {

                        getAFterWatchDetails();
                        videoPlayer.seekTo(0);
                        videoPlayer.pause();
                        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(playPosition + 1, 0);

                        new Handler().postDelayed(() -> {
                            // Example: totalItemCount 10 and playPosition 8 gives 9 == 9, so the
                            // next item is the last one and end-of-list mode plays it.
                            if (totalItemCount - 1 == playPosition + 1) {
                                playVideo(true);
                            } else {
                                Log.e("PlayerScrollPosition", "PlayerScrollPosition");
                                playVideo(false);
                            }
                        }, 50);
                    }
                    Log.e(TAG, "onPlayerStateChanged: onLoadingChanged.");
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    switch (playbackState) {

                        case Player.STATE_BUFFERING:
                            Log.e(TAG, "onPlayerStateChanged: Buffering video.");

                            // The surface is attached here, on the first buffering after
                            // onVideoPlay prepared media, so the poster stays up until data starts
                            // loading.
                            if (!isVideoViewAdded) {
                                addVideoView();
                            }
                            if (progressBar != null)
                                progressBar.setVisibility(VISIBLE);

                            break;

                        case Player.STATE_ENDED:
                            Log.d(TAG, "onPlayerStateChanged: Video ended.");
                            // Same end handling as the duration check in onLoadingChanged.
                            getAFterWatchDetails();
                            videoPlayer.seekTo(0);
                            videoPlayer.pause();
                            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(playPosition + 1, 0);
                            new Handler().postDelayed(() -> {
                                if (totalItemCount - 1 == playPosition + 1) {
                                    playVideo(true);
                                } else {
                                    Log.e("PlayerScrollPosition", "PlayerScrollPosition");
                                    playVideo(false);
                                }
                            }, 50);

                            break;

                        case Player.STATE_IDLE:
                            Log.e("STATE_IDLE", "STATE_IDLE");

                            break;

                        case Player.STATE_READY:
                            Log.e(TAG, "onPlayerStateChanged: Ready to play.");

                            // Ready means enough data is buffered, so the spinner shown during
                            // buffering is hidden.
                            if (progressBar != null) {
                                progressBar.setVisibility(GONE);
                            }
                            break;

                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Broadcasts locally under KEY_AFTERVIDEO_WATCHED the playing item's pid, shoType and current
     * position in ms. Any failure, such as an index error when playPosition is -1, is swallowed
     * and nothing is sent.
     */
    private void getAFterWatchDetails() {
        try {
            Intent intent = new Intent("KEY_AFTERVIDEO_WATCHED");
            intent.putExtra("mediaId", mediaObjects.get(playPosition).getPid());
            intent.putExtra("shoType", mediaObjects.get(playPosition).getShoType());
            intent.putExtra("watchedDuration", videoPlayer.getCurrentPosition());
            if (context != null) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Returns the visible region of the videoPlayer surface on the screen.
     * if some is cut off, it will return less than the @videoSurfaceDefaultHeight
     */
    private int getVisibleVideoSurfaceHeight(int playPosition) {
        // Converts the adapter position to a child index before reading the child's window
        // location.
        int at = playPosition - ((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).findFirstVisibleItemPosition();
        Log.d(TAG, "getVisibleVideoSurfaceHeight: at: " + ((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).findFirstVisibleItemPosition());
        View child = getChildAt(at);
        int location[] = new int[2];
        // Items that are not laid out count as 0 visible.
        if (child == null) {
            return 0;
        }
        child.getLocationInWindow(location);
        Log.d(TAG, "getVisibleVideoSurfaceHeight: locat: " + location[0]);
        Log.d(TAG, "getVisibleVideoSurfaceHeight: locat: " + location[1]);
        Log.d(TAG, "getVisibleVideoSurfaceHeight: surface: " + videoSurfaceDefaultHeight);
        Log.d(TAG, "getVisibleVideoSurfaceHeight: screenDefa: " + screenDefaultHeight);

        // If the top is above the window, the visible part is the full height minus the hidden
        // amount: a top of -300 with 1080 gives 780. Otherwise it is the distance from the top to
        // the screen bottom: a top of 1500 on a 2000 screen gives 500.
        if (location[1] < 0) {
            return location[1] + videoSurfaceDefaultHeight;
        } else {
            return screenDefaultHeight - location[1];
        }

    }

    /**
     * Remove the old videoPlayer
     */
    private void removeVideoView(StyledPlayerView videoView) {
        // The spinner and the flip animation of the outgoing item stop before the surface leaves
        // it.
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        stopWhatsAppAnimation();

        ViewGroup parent = (ViewGroup) videoView.getParent();
        // A surface without a parent was never attached, so isVideoViewAdded is left as it is.
        if (parent == null) {
            return;
        }

        int index = parent.indexOfChild(videoView);
        if (index >= 0) {
            parent.removeViewAt(index);
            isVideoViewAdded = false;
            // The old item stops taking clicks; this needs viewHolderParent to have been set by
            // onVideoPlay.
            viewHolderParent.setOnClickListener(null);
        }
    }

    /**
     * Add videoPlayer to a view
     */
    private void addVideoView() {
        // Relies on mediaContainer and mediaCoverImage cached by onVideoPlay. Adding a view that
        // already has a parent throws, and the caller's isVideoViewAdded check prevents a second
        // add.
        mediaContainer.addView(videoSurfaceView);
        isVideoViewAdded = true;
        videoSurfaceView.requestFocus();
        videoSurfaceView.setVisibility(VISIBLE);
        videoSurfaceView.setAlpha(1);
        mediaCoverImage.setVisibility(GONE);
        startWhatsAppAnmation();
    }

    /**
     * Detaches the surface and restores the poster only if the surface was attached; setting
     * playPosition to -1 makes the next playVideo treat any target as new.
     */
    private void resetVideoView() {
        if (isVideoViewAdded) {
            removeVideoView(videoSurfaceView);
            playPosition = -1;
            videoSurfaceView.setVisibility(INVISIBLE);
            mediaCoverImage.setVisibility(VISIBLE);
        }
    }

    /**
     * Toggle the volume in to ON OFF state
     */
    private void toggleVolume() {
        // Does nothing while volumeState is unset.
        if (videoPlayer != null) {
            if (volumeState == VolumeState.OFF) {
                Log.d(TAG, "togglePlaybackState: enabling volume.");
                setVolumeControl(VolumeState.ON);

            } else if (volumeState == VolumeState.ON) {
                Log.d(TAG, "togglePlaybackState: disabling volume.");
                setVolumeControl(VolumeState.OFF);

            }
        }
    }

    /**
     * Audio setting
     */
    private void setVolumeControl(VolumeState state) {
        // Applies the volume, stores the mute option (true for ON, false for OFF) and swaps the
        // icon.
        volumeState = state;
        if (state == VolumeState.OFF) {
            videoPlayer.setVolume(0f);
            AppController.Companion.storePromosTabMutedOption(false);
            animateVolumeControl();
        } else if (state == VolumeState.ON) {
            AppController.Companion.storePromosTabMutedOption(true);
            videoPlayer.setVolume(1f);
            animateVolumeControl();
        }
    }

    /**
     * The icon shows the state just set: the volume-off drawable for OFF, volume-on for ON.
     */
    private void animateVolumeControl() {
        if (volumeState == VolumeState.OFF) {
            ((ImageView) videoSurfaceView.findViewById(R.id.ivVolumeControl)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_volume_off));
        } else if (volumeState == VolumeState.ON) {
            ((ImageView) videoSurfaceView.findViewById(R.id.ivVolumeControl)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_volume_on));
        }
    }

    /**
     * Replaces the list that playVideo and the click handlers index into.
     */
    public void setMediaObjects(ArrayList<Data> mediaObjects) {
        this.mediaObjects = mediaObjects;
    }

    private Boolean checkEncryptionDecryption() {
        CryptLib cryptLib = new CryptLib();
        String plainText = "this is my plain text";
        String key = "your key";// Very weak key - Suggested using SHA256 key
        String encryptedText = null;
        try {
            encryptedText = cryptLib.encryptPlainTextWithRandomIV(plainText, key);
        } catch (Exception ignore) {
        }


        Log.e("ERROR", encryptedText);
        try {
            cryptLib.decryptCipherTextWithRandomIV(encryptedText, key);
        } catch (Exception ignore) {
        }


        return true;
    }

    /**
     * Requires a network connection and a valid playPosition. An archived item opens the removal
     * dialog with this view as the remove callback. Otherwise, including when isArchived is null,
     * the full-screen player starts with the item's id, slug, shoType and current position.
     */
    private void onFullScreenClick() {
        if (Utils.Companion.checkNetConnection(context)) {
            if (mediaObjects.get(playPosition).isArchived() != null) {
                if ((Boolean) mediaObjects.get(playPosition).isArchived()) {
                    // The dialog needs the screen's own context: the stored application context has no window.
                    new Utils().removeDeletedShoSeriesData(getContext(), mediaObjects.get(playPosition).getPid(), "gudpromo", (OnItemRemoveAction) this, false, false).show();
                } else {
                    subtitleListsAdapter = mediaObjects.get(playPosition).getSubtitles();

                    Intent intent = new Intent(context, PromoPlayerBaseView.class);

                    intent.putExtra("id", mediaObjects.get(playPosition).getPid());
                    intent.putExtra("slug", mediaObjects.get(playPosition).getSlug());
                    intent.putExtra("shoType", String.valueOf(mediaObjects.get(playPosition).getShoType()));
                    intent.putExtra("watched_duration", videoPlayer.getCurrentPosition());
                    intent.putExtra("isPromoPage", true);
                    // The stored context is the application context, which can only start an
                    // activity in a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(intent);
                    // Remembered so the like count can be adjusted when the full-screen player
                    // returns.
                    updateGudsCountInPosition = playPosition;

                }
            } else {
                subtitleListsAdapter = mediaObjects.get(playPosition).getSubtitles();

                Intent intent = new Intent(context, PromoPlayerBaseView.class);

                intent.putExtra("id", mediaObjects.get(playPosition).getPid());
                intent.putExtra("slug", mediaObjects.get(playPosition).getSlug());
                intent.putExtra("shoType", String.valueOf(mediaObjects.get(playPosition).getShoType()));
                intent.putExtra("watched_duration", videoPlayer.getCurrentPosition());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isPromoPage", true);

                context.startActivity(intent);
                updateGudsCountInPosition = playPosition;
            }
        }
    }

    /**
     * The archived promo's remove dialog takes the promo out of the user's promos, as the home
     * feed's promo tiles do. A failed or refused request shows its message.
     */
    @Override
    public void onItemRemovedClicked(@NotNull String id, @NotNull String type, @NotNull Context context) {
        AppController.Companion.getRestClient().getCalneNexServices().unLikePromo(id).enqueue(new Callback<DetailsResponse>() {
            @Override
            public void onResponse(@NotNull Call<DetailsResponse> call, @NotNull Response<DetailsResponse> response) {
                // A snackbar appears only for a non-null body that is not a successful 200; a null
                // body shows nothing.
                if (response.body() != null && !(response.isSuccessful() && response.body().getStatusCode() == 200)) {
                    ExtensionsKt.snackBarBuilder(context, "failure", response.body().getMessage());
                }
            }

            @Override
            public void onFailure(@NotNull Call<DetailsResponse> call, @NotNull Throwable t) {
                ExtensionsKt.snackBarBuilder(context, "failure", t.getMessage());
            }
        });
    }

    /**
     * Payment redirection has no handling in this view.
     */
    @Override
    public void onPaymentRedirection(int position) {
    }

    public void setOnClickItems(@NotNull OnClickActionAdapterItem onClickActionAdapterItem) {
        this.onClickActionAdapterItem = onClickActionAdapterItem;
    }

    /**
     * Binds the child's holder to the shared surface and prepares its media; the surface joins the
     * item only when buffering begins. A child without a holder tag resets playPosition so a later
     * pick retries. Exceptions are logged and leave the player unprepared.
     */
    private void onVideoPlay(View child) {
        try {
            holder = ((AllPromoRecyclerViewHolder) child.getTag());
            if (holder == null) {
                playPosition = -1;
                return;
            }
            mediaCoverImage = holder.getMPosterImage();
            progressBar = holder.getProgressBar();
            viewHolderParent = holder.itemView;
            mediaContainer = holder.getMediaContainer();
            // The title shows as an image when the item has a title image path, otherwise as the
            // genre title text.
            if (mediaObjects.get(playPosition).getMasterDetailsId().getTitleImage() != null) {
                videoSurfaceView.findViewById(R.id.tv_master_title).setVisibility(GONE);
                videoSurfaceView.findViewById(R.id.iv_master_title_image).setVisibility(VISIBLE);
                new Utils().updateImageUsingGlideWithoutErrorImage("https://asset.cdn.example/" + mediaObjects.get(playPosition).getMasterDetailsId().getTitleImage(), videoSurfaceView.findViewById(R.id.iv_master_title_image));
            } else {
                videoSurfaceView.findViewById(R.id.tv_master_title).setVisibility(VISIBLE);
                videoSurfaceView.findViewById(R.id.iv_master_title_image).setVisibility(GONE);
                ((TextView) videoSurfaceView.findViewById(R.id.tv_master_title)).setText(mediaObjects.get(playPosition).getMasterDetailsId().getGenreTitle());
            }
            // Listeners are rebound on each call because the single surface serves whichever item
            // is current.
            videoSurfaceView.setPlayer(videoPlayer);
            videoSurfaceView.findViewById(R.id.ivVolumeControl).setOnClickListener(videoViewClickListener);
            videoSurfaceView.findViewById(R.id.iv_full_screen).setOnClickListener(videoFullScreenViewListener);
            videoSurfaceView.findViewById(R.id.play_layout).setOnClickListener(playPauseListener);
            doubleTabClickListener();
            videoSurfaceView.findViewById(R.id.tv_master_title).setOnClickListener(onClickTitleRedirection);
            videoSurfaceView.findViewById(R.id.iv_master_title_image).setOnClickListener(onClickTitleRedirection);


            String mediaUrl = "https://play.cdn.example/" + mediaObjects.get(playPosition).getVideoUrl();
            if (mediaUrl != null) {
                checkEncryptionDecryption();

                // Chosen on each play: the network-backed factory when online, the cache-backed
                // one when offline.
                mediaDataSourceFactory = buildDataSourceFactory();
                MediaSource videoSource = buildMediaSource(Uri.parse(mediaUrl), "", mediaDataSourceFactory);
                // prepare(source, false, false) keeps the position and state. setPlayWhenReady
                // starts playback once data is buffered, and that buffering triggers the listener
                // that attaches the surface.
                videoPlayer.prepare(videoSource, false, false);
                videoPlayer.setPlayWhenReady(true);
                // Arms the one-time view count for this video.
                updateViewCount = true;
            }

        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
    }

    /**
     * Plays a given position on request. It sets playPosition, pauses, then after 50 ms scrolls
     * that item to the top and rebinds it. findViewByPosition takes an adapter position, so no
     * child-index conversion is needed. Unlike playVideo, it does not check the autoplay
     * preference.
     */
    public void onVideoClickVideo(int clickedPosition) {
        playPosition = clickedPosition;
        try {
            videoPlayer.seekTo(0);
            videoPlayer.pause();
            new Handler().postDelayed(() -> {
                ((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).scrollToPositionWithOffset(playPosition, 0);
                if (videoSurfaceView != null) {
                    videoPlayer.seekTo(0);
                    videoPlayer.pause();
                    videoSurfaceView.setVisibility(View.INVISIBLE);
                    if (mediaCoverImage != null)
                        mediaCoverImage.setVisibility(VISIBLE);
                    removeVideoView(videoSurfaceView);
                    View child = ((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).findViewByPosition(playPosition);
                    if (child != null)
                        onVideoPlay(child);
                }
            }, 50);
        } catch (Exception e) {
            Log.e("Prin", e.getMessage());
        }
    }


    /**
     * Loads a fresh flip animator on a view inside the holder's item each time the surface is
     * attached, and registers this class as its listener so mCanceled follows its state.
     */
    private void startWhatsAppAnmation() {
        if (holder != null) {
            set = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_imag);
            set.setTarget(holder.itemView.findViewById(R.id.iv_whatsapp_share));
            if (set.isRunning()) {
                set.end();
                set.cancel();
                set.removeListener(this);
                set = null;
                mCanceled = true;
                set = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_imag);
                set.setTarget(holder.itemView.findViewById(R.id.iv_whatsapp_share));
            }
            set.addListener(this);
            set.start();
        }
    }


    /**
     * Calls end and then cancel to stop the flip; with no holder or animator nothing happens.
     */
    private void stopWhatsAppAnimation() {
        if (holder != null && set != null) {
            set.end();
            set.cancel();
        }
    }


    /**
     * Rebuilt in doubleTabClickListener for each bound item.
     */
    private GestureDetector gestureDetector;

    /**
     * Double tap broadcasts the watched details, single tap toggles the player controller.
     */
    private void doubleTabClickListener() {
        // A double tap sends the same broadcast as getAFterWatchDetails, with exceptions
        // swallowed.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                try {
                    Intent intent = new Intent("KEY_AFTERVIDEO_WATCHED");
                    intent.putExtra("mediaId", mediaObjects.get(playPosition).getPid());
                    intent.putExtra("shoType", mediaObjects.get(playPosition).getShoType());
                    intent.putExtra("watchedDuration", videoPlayer.getCurrentPosition());
                    if (context != null) {
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                } catch (Exception ignore) {
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap toggles the controller; confirmed single taps wait out the
                // double-tap window first.
                if (videoSurfaceView.isControllerFullyVisible()) {
                    videoSurfaceView.hideController();
                } else {
                    videoSurfaceView.showController();
                }
                return true;
            }
        });
        videoSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes each touch on the surface, so this detector is its only
                // tap handling.
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }


    /**
     * The flag records whether the latest flip was cancelled; onAnimationEnd reads it but takes no
     * action.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        mCanceled = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!mCanceled) {

        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        mCanceled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        //Don't do anything.
    }

    /**
     * Picks the network factory when connected and the cache factory otherwise.
     */
    private DataSource.Factory buildDataSourceFactory() {
        if (Utils.Companion.checkNetConnection(context)) {
            return AppController.Companion.buildDataSourceFactory();

        } else {
            return AppController.Companion.buildDataSourceFactoryCache();
        }
    }

    private void updateViewCount(TextView mViewCount) {
        try {
            // Counts only when there is a player, a playing position and more than 30000 ms (30 s)
            // played.
            if (videoPlayer != null && playPosition != -1) {
                if (videoPlayer.getCurrentPosition() > 30000) {
                    Log.e("View_Count", holder.getMViewCount().getText().toString());
                    // shoType 1 reports to the show endpoint and other types to the series
                    // endpoint. Both first bump the local count, so 41 becomes 42 followed by the
                    // text_views string.
                    if (mediaObjects.get(playPosition).getShoType() == 1) {
                        mediaObjects.get(playPosition).setViewCount(mediaObjects.get(playPosition).getViewCount() + 1);
                        mViewCount.setText(mediaObjects.get(playPosition).getViewCount() + context.getString(R.string.text_views));
                        callUpdateViewCountApi(AppController.Companion.getRestClient().getCalneNexServices().getWatchShoPromosDetails(mediaObjects.get(playPosition).getSlug()));

                    } else {
                        mediaObjects.get(playPosition).setViewCount(mediaObjects.get(playPosition).getViewCount() + 1);
                        mViewCount.setText(mediaObjects.get(playPosition).getViewCount() + context.getString(R.string.text_views));
                        callUpdateViewCountApi(AppController.Companion.getRestClient().getCalneNexServices().getWatchSeriesPromosDetails(mediaObjects.get(playPosition).getSlug()));
                    }
                    // Cleared so later loading changes in the same video do not count it again.
                    updateViewCount = false;
                }
            }
        } catch (Exception e) {
            Log.e("UpdateViewCount", String.valueOf(e.getMessage()));
        }
    }

    /**
     * The request is fire-and-forget: its outcome is only logged and the local count is not rolled
     * back.
     */
    private void callUpdateViewCountApi(Call<PlayerPromosDetails> viewCountCall) {
        viewCountCall.enqueue(new Callback<PlayerPromosDetails>() {
            @Override
            public void onResponse(@NotNull Call<PlayerPromosDetails> call, @NotNull Response<PlayerPromosDetails> response) {
                if (response.body() != null) {
                    Log.e("UpdateViewCountSuCCESS", "UpdateViewCountSuCCESS");
                } else {
                    Log.e("UpdateViewCountFailed", "UpdateViewCountFailed");
                }

            }

            @Override
            public void onFailure(@NotNull Call<PlayerPromosDetails> call, @NotNull Throwable t) {
                Log.e("UpdateViewCountFailed", "UpdateViewCountFailed");
            }
        });
    }

    /**
     * The constructors' init is the only code that builds the player, so after release this view
     * cannot play again. Methods that null-check the player then do nothing.
     */
    public void releasePlayer() {
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        viewHolderParent = null;
    }

    /**
     * Position in ms captured by onPausePlayer.
     */
    public long stopPosition;

    public void onPausePlayer() {
        try {
            if (videoPlayer != null) {
                stopPosition = videoPlayer.getCurrentPosition();
                videoPlayer.pause();
            }

        } catch (Exception e) {
            Log.e("ExceptionPauesePromo", e.getMessage());
        }
    }

    /**
     * Pauses without saving stopPosition.
     */
    public void onPausePlayerIfPlaying() {
        if (videoPlayer != null) {
            if (videoPlayer.isPlaying()) {
                videoPlayer.pause();
            }
        }

    }

    /**
     * Seeks to the position in ms reported by the full-screen player; a null value fails unboxing
     * inside the try and is ignored.
     */
    public void onUpdateWatchedDurationFromFullScreen(Long duration) {
        if (videoPlayer != null) {
            Log.e("onDurationDuration", String.valueOf(duration));

            try {
                videoPlayer.seekTo(duration);
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Resumes the current item from where it was paused.
     */
    public void onResumePlayer() {
        try {
            if (videoPlayer != null) {
                videoPlayer.play();
            }
        } catch (Exception e) {
            Log.e("onResumePlayer", e.getMessage());
        }
    }

    /**
     * Applies a like change made full screen to the item saved by onFullScreenClick and to the
     * current holder's tv_promo_like. Increment takes precedence over decrement, and both flags
     * are then cleared. Example: with a count of 12 and the increment flag set, it shows 13 plus
     * promoLikes computed from 12, then stores 13.
     */
    public void updateGudsCountFromFullScreen() {
        if (!AppController.Companion.getBooleanPreference("AUTO_SCROLL_DISABLED")) {
            if (holder != null) {
                if (updateGudsCountInPosition != -1) {
                    if (PromoPlayerBaseView.Companion.getUpdateGudsCountIncPromoTab()) {
                        ((TextView) holder.itemView.findViewById(R.id.tv_promo_like)).setText(String.valueOf(mediaObjects.get(updateGudsCountInPosition).getGudsCount() + 1) + new Utils().promoLikes(context, mediaObjects.get(updateGudsCountInPosition).getGudsCount()));
                        PromoPlayerBaseView.Companion.setUpdateGudsCountDecPromoTab(false);
                        PromoPlayerBaseView.Companion.setUpdateGudsCountIncPromoTab(false);
                        mediaObjects.get(updateGudsCountInPosition).setGudsCount(mediaObjects.get(updateGudsCountInPosition).getGudsCount() + 1);
                    } else if (PromoPlayerBaseView.Companion.getUpdateGudsCountDecPromoTab()) {
                        ((TextView) holder.itemView.findViewById(R.id.tv_promo_like)).setText(String.valueOf(mediaObjects.get(updateGudsCountInPosition).getGudsCount() - 1) + new Utils().promoLikes(context, mediaObjects.get(updateGudsCountInPosition).getGudsCount()));
                        mediaObjects.get(updateGudsCountInPosition).setGudsCount(mediaObjects.get(updateGudsCountInPosition).getGudsCount() - 1);
                        PromoPlayerBaseView.Companion.setUpdateGudsCountDecPromoTab(false);
                        PromoPlayerBaseView.Companion.setUpdateGudsCountIncPromoTab(false);
                    }
                }
            }
        }

    }

    public MediaSource buildMediaSource(Uri uri, String overrideExtension, DataSource.Factory mediaDataSourceFactory) {
        // With no override extension the type comes from the URL's last path segment: index.m3u8
        // gives HLS, manifest.mpd gives DASH, clip.mp4 gives other. onVideoPlay passes an empty
        // extension.
        @C.ContentType int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(uri.getLastPathSegment()) : Util.inferContentType("." + overrideExtension);
        switch (type) {
            case C.TYPE_DASH:

                // DASH reads chunks and the manifest through the passed factory.
                DefaultDashChunkSource.Factory dashChunkSourceFactory = new DefaultDashChunkSource.Factory(
                        mediaDataSourceFactory);
                return new DashMediaSource.Factory(dashChunkSourceFactory, mediaDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_SS:
            case C.TYPE_HLS:

                // With chunkless preparation off, the player loads media chunks to learn the
                // tracks rather than relying on the playlist alone.
                return new HlsMediaSource.Factory(mediaDataSourceFactory)
                        .setPlaylistParserFactory(
                                new DefaultHlsPlaylistParserFactory())
                        .setAllowChunklessPreparation(false)
                        .createMediaSource(MediaItem.fromUri(uri));


            case C.TYPE_OTHER:
                // Progressive media is read through the passed factory.
                ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(mediaDataSourceFactory);
                return mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri));
            default:
                // Content types outside the cases above throw.
                throw new IllegalStateException("Unsupported type:+" + type);
        }
    }
}
