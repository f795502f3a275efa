/*
 * One adapter object serves many interfaces: the int type picks the role it plays, and target
 * holds the object that role works on. Most methods cast target to the class their role expects,
 * so calling a method that doesn't match the type and target set at construction throws
 * ClassCastException. The one-argument constructor builds a default target for each type, the
 * two-argument one takes target from the caller, and the boolean one leaves it null. Many
 * interface methods return fixed values, such as the segment index methods, which describe one
 * segment starting at index 0.
 */
package versioning;

import adcache.AdRegistry;

import adconfig.AdConfig;

import audio.AudioEventTask;
import audio.AudioRenderer;

import audiorender.AudioEventRunnable;
import audiorender.AudioEvents;
import audiorender.AudioTrackRenderer;

import convert.ValueConverter;

import decoder.DecoderConfig;

import display.DisplayListener;

import drm.KeySession;

import errors.ErrorReporter;

import extractor.CueBatch;
import extractor.SeekMapping;

import manifest.SegmentUri;

import mediacommon.FlagCollector;
import mediacommon.MediaLog;
import mediacommon.ScratchBuffer;

import mediaconstants.MediaConstants;

import mediaplayer.AudioEventDispatcher;
import mediaplayer.DisplayHelper;

import mediation.AdapterHolder;
import mediation.RewardedAdapter;

import playback.PeriodHolder;
import playback.PlaybackEvents;

import playercore.PlayerConstants;
import playercore.TrackGroupEntry;

import playerlog.PlayerLog;

import rewarded.RewardedAdHolder;
import rewarded.RewardedAdLoader;

import segment.SegmentIndex;

import session.PlaybackSession;

import source.ChildPeriod;
import source.LoadSettings;
import source.MergingPeriod;

import sourcecore.ContinueLoadingCallback;
import sourcecore.LoadingSource;
import sourcecore.TrackGroupList;

import tasks.PendingRegistration;

import visibility.VisibilityTrackerView;

import android.os.Handler;
import android.util.SparseArray;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class ComponentHolder implements DisplayHelper, PlaybackSession, OnUserEarnedRewardListener, SegmentIndex, ContinueLoadingCallback, KeySession {

    /**
     * Shared instance, and volatile so that a write on one thread is seen by reads on others.
     */
    public static volatile ComponentHolder instance;

    /**
     * Selects the role and never changes after construction.
     */
    public final int type;

    /**
     * The object the current role delegates to, and its class must match what the methods for type
     * cast it to.
     */
    public Object target;

    /**
     * Returns false for every type.
     */
    public boolean isSupportedLicense() {
        switch (this.type) {
            case 17:
                return false;
            default:
                return false;
        }
    }

    public ComponentHolder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds the target for each type: 3 and 5 get a FlagCollector with arguments 1 and 0, 13 a
     * ValueConverter, 20 a ScratchBuffer, 26 a LoadSettings and 28 a SparseArray. Any other type
     * gets a HashSet, which getTrackIds relies on.
     */
    public ComponentHolder(int type) {
        this.type = type;
        switch (type) {
            case 3:
                this.target = new FlagCollector(1);
                return;
            case 5:
                this.target = new FlagCollector(0);
                return;
            case 13:
                this.target = new ValueConverter(8);
                return;
            case 20:
                this.target = new ScratchBuffer(10);
                return;
            case 26:
                this.target = new LoadSettings(5, 1.0f, false);
                return;
            case 28:
                this.target = new SparseArray();
                return;
            default:
                this.target = new HashSet();
                return;
        }
    }

    @Override
    public SegmentUri getSegmentUri(long segmentIndex) {
        // Ignores the index and returns target as the URI of the single segment.
        return (SegmentUri) this.target;
    }

    @Override
    public long getTimeUs(long segmentIndex) {
        return 0L;
    }

    @Override
    public boolean isExplicit() {
        return true;
    }

    public void onAudioInputFormat(PlaybackEvents metadata) {
    }

    /**
     * Reports one segment at any duration or time, which matches getSegmentCount, getFirstIndex
     * and getDurationUs.
     */
    @Override
    public long getAvailableSegmentCount(long totalDurationUs, long nowUs) {
        return 1L;
    }

    /**
     * Type 9 logs through MediaLog and posts AudioEventTask mode 6 to the AudioRenderer's
     * dispatcher. Every other type logs through PlayerLog and posts AudioEventRunnable mode 8 to
     * the AudioTrackRenderer's events. With no handler set, the error is logged but never
     * dispatched.
     */
    public void onAudioSinkError(Exception audioSinkError) {
        switch (this.type) {
            case 9:
                {
                    MediaLog.error("Audio sink error", audioSinkError);
                    AudioEventDispatcher dispatcher = ((AudioRenderer) this.target).eventDispatcher;
                    Handler handler = dispatcher.handler;
                    if (handler != null) {
                        handler.post(new AudioEventTask(dispatcher, audioSinkError, 6));
                    }
                    break;
                }
            default:
                {
                    PlayerLog.error("Audio sink error", audioSinkError);
                    AudioEvents events = ((AudioTrackRenderer) this.target).eventDispatcher;
                    Handler handler = events.handler;
                    if (handler != null) {
                        handler.post(new AudioEventRunnable(events, audioSinkError, 8));
                    }
                    break;
                }
        }
    }

    @Override
    public void unregister() {
    }

    @Override
    public long getSegmentIndex(long timeUs, long totalDurationUs) {
        return 0L;
    }

    /**
     * Both branches act alike: a flag is added only when enabled is true, and passing false never
     * removes one.
     */
    public void updateFlag(int flag, boolean enabled) {
        switch (this.type) {
            case 3:
                FlagCollector collector = (FlagCollector) this.target;
                if (enabled) {
                    collector.add(flag);
                }
                return;
            default:
                FlagCollector defaultCollector = (FlagCollector) this.target;
                if (enabled) {
                    defaultCollector.add(flag);
                }
                return;
        }
    }

    public DecoderConfig getSubtitleDecoder() {
        return null;
    }

    public PeriodHolder getMediaPeriodHolder() {
        return (PeriodHolder) this.target;
    }

    public SeekMapping getSeekMap() {
        return (SeekMapping) this.target;
    }

    public void onTextCues(CueBatch cueGroup) {
    }

    @Override
    public long getFirstAvailableIndex(long totalDurationUs, long nowUs) {
        return 0L;
    }

    public void onCues(CueBatch cueGroup) {
    }

    @Override
    public void register(DisplayListener listener) {
        // Reports the current default display to the listener once, at registration, and
        // unregister does nothing to undo it.
        Display defaultDisplay = ((WindowManager) this.target).getDefaultDisplay();
        listener.onDisplayChanged(defaultDisplay);
    }

    public boolean isSupportedName(String name) {
        switch (this.type) {
            case 17:
                return false;
            default:
                return false;
        }
    }

    /**
     * A Boolean value is returned as it is. Otherwise the converter's string form goes to
     * Boolean.valueOf, which returns true only for "true" in any letter case, so "yes" gives false
     * rather than defaultValue. A null value, or a null string from the converter, keeps
     * defaultValue.
     */
    public Boolean toBoolean(Object value, Boolean defaultValue) {
        ValueConverter converter = (ValueConverter) this.target;
        if (value != null) {
            Boolean bool = value instanceof Boolean ? (Boolean) value : null;
            if (bool != null) {
                return bool;
            }
            String str = converter.asString(value);
            if (str != null) {
                try {
                    defaultValue = Boolean.valueOf(str);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            }
        }
        return defaultValue;
    }

    /**
     * Tries the converter's float, then its integer widened to float, then parsing the string
     * form. For example, an integer result of 3 gives 3.0, "2.5" gives 2.5, and "abc" reports the
     * NumberFormatException and returns null.
     */
    public Float toFloat(Object value) {
        ValueConverter converter = (ValueConverter) this.target;
        if (value != null) {
            Float floatValue = converter.asFloat(value);
            if (floatValue != null) {
                return floatValue;
            }
            Integer intValue = converter.asInteger(value);
            if (intValue != null) {
                return intValue.floatValue();
            }
            String str = toStringValue(value);
            if (str != null) {
                try {
                    return Float.valueOf(str);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Prefers the converter's string and falls back to String.valueOf, which calls toString; if
     * that throws, the exception is reported and null is returned.
     */
    public String toStringValue(Object value) {
        if (value == null) {
            return null;
        }
        ValueConverter converter = (ValueConverter) this.target;
        String str = converter.asString(value);
        if (str != null) {
            return str;
        }
        try {
            return String.valueOf(value);
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    @Override
    public long getSegmentCount(long totalDurationUs) {
        return 1L;
    }

    @Override
    public long getNextAvailableTimeUs(long totalDurationUs, long nowUs) {
        return -9223372036854775807L;
    }

    @Override
    public boolean isVisibilityTrackerShown() {
        // Delegates to the process callback of the tracker view.
        return ((VisibilityTrackerView) this.target).getProcessCallback().processVisibilityTrackerShown();
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Type 11 notifies the RewardedAdLoader's listener and any other type the
        // RewardedAdapter's listener, and the RewardItem itself is not passed on.
        switch (this.type) {
            case 11:
                ((RewardedAdLoader) this.target).listener.onUserEarnedReward();
                break;
            default:
                ((RewardedAdapter) this.target).listener.onUserEarnedReward();
                break;
        }
    }

    @Override
    public void onVisibilityTrackerImpression() {
        VisibilityTrackerView trackerView = (VisibilityTrackerView) this.target;
        // The flag is set before the callback runs, so the callback already sees the impression as
        // tracked.
        trackerView.impressionTracked = true;
        trackerView.getProcessCallback().processVisibilityTrackerImpression();
    }

    @Override
    public long getFirstIndex() {
        return 0L;
    }

    public Set getTrackIds() {
        // Holds the lock only while wrapping the set, and the returned view is live, so later
        // reads through it see later changes and take no lock.
        synchronized ((HashSet) this.target) {
            return Collections.unmodifiableSet((HashSet) this.target);
        }
    }

    /**
     * Type 17 returns the MediaConstants empty UUID and any other type the PlayerConstants one.
     */
    public UUID getUuid() {
        switch (this.type) {
            case 17:
                return MediaConstants.EMPTY_UUID;
            default:
                return PlayerConstants.EMPTY_UUID;
        }
    }

    public int getCapabilities() {
        switch (this.type) {
            case 17:
                return 1;
            default:
                return 1;
        }
    }

    /**
     * Puts registration.value into the registry's entries under the config's id. Types 6 and 7
     * cast the value to RewardedAdHolder, while 18 and every other type cast it to AdapterHolder,
     * so a value of the wrong kind throws ClassCastException.
     */
    public void registerTarget() {
        switch (this.type) {
            case 6:
                {
                    PendingRegistration registration = (PendingRegistration) this.target;
                    AdRegistry registry = (AdRegistry) registration.registry;
                    registry.entries.put(((AdConfig) registration.config).id, (RewardedAdHolder) registration.value);
                    break;
                }
            case 7:
                {
                    PendingRegistration registration = (PendingRegistration) this.target;
                    AdRegistry registry = (AdRegistry) registration.registry;
                    registry.entries.put(((AdConfig) registration.config).id, (RewardedAdHolder) registration.value);
                    break;
                }
            case 18:
                {
                    PendingRegistration registration = (PendingRegistration) this.target;
                    AdRegistry registry = (AdRegistry) registration.registry;
                    registry.entries.put(((AdConfig) registration.config).id, (AdapterHolder) registration.value);
                    break;
                }
            default:
                {
                    PendingRegistration registration = (PendingRegistration) this.target;
                    AdRegistry registry = (AdRegistry) registration.registry;
                    registry.entries.put(((AdConfig) registration.config).id, (AdapterHolder) registration.value);
                    break;
                }
        }
    }

    @Override
    public long getDurationUs(long segmentIndex, long totalDurationUs) {
        return totalDurationUs;
    }

    public void onMetadata(PlaybackEvents metaData) {
    }

    /**
     * Leaves target null, so only methods that never read target work until it is assigned.
     */
    public ComponentHolder(int type, boolean marker) {
        this.type = type;
    }

    /**
     * Called each time one child finishes preparing. It counts the track groups of all children,
     * copies them in child order into one array and hands the merged list to the period's
     * callback. For example, children with 2 and 3 groups give 5 entries, with the first child's
     * groups at 0 and 1 and the second child's at 2 to 4.
     */
    public void combineTrackGroups() {
        MergingPeriod period = (MergingPeriod) this.target;
        // The decrement lets only the last child's call continue, which requires
        // pendingChildPrepareCount to start at the number of children.
        if (--period.pendingChildPrepareCount > 0) {
            return;
        }
        ChildPeriod[] childPeriods = period.childPeriods;
        int totalTrackGroupCount = 0;
        // This first pass only sizes the array.
        for (ChildPeriod childPeriod : childPeriods) {
            childPeriod.assertPrepared();
            totalTrackGroupCount += childPeriod.trackGroups.length;
        }
        TrackGroupEntry[] trackGroupEntries = new TrackGroupEntry[totalTrackGroupCount];
        ChildPeriod[] preparedPeriods = period.childPeriods;
        int trackGroupIndex = 0;
        for (ChildPeriod childPeriod : preparedPeriods) {
            childPeriod.assertPrepared();
            int length = childPeriod.trackGroups.length;
            int groupIndex = 0;
            while (groupIndex < length) {
                childPeriod.assertPrepared();
                // trackGroupIndex keeps counting across children, while groupIndex restarts at 0
                // for each child.
                trackGroupEntries[trackGroupIndex] = childPeriod.trackGroups.get(groupIndex);
                groupIndex++;
                trackGroupIndex++;
            }
        }
        period.trackGroups = new TrackGroupList(trackGroupEntries);
        period.callback.onPrepared(period);
    }

    @Override
    public void onContinueLoadingRequested(LoadingSource source) {
        MergingPeriod period = (MergingPeriod) this.target;
        // Forwards any child's continue-loading request as a request from the merging period
        // itself.
        period.callback.onContinueLoadingRequested(period);
    }
}
