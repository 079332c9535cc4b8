/*
 * Holds a DASH manifest's timing fields, optional metadata and an ordered list of periods, each
 * carrying its start time in ms. A period's duration is the gap to the next period's start, or for
 * the last period the manifest duration minus its start. filter copies the manifest keeping only
 * the periods, adaptation sets and representations that stream keys name, pulling later periods'
 * start times back by the length of the dropped ones and shortening the manifest duration to
 * match.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DashManifest implements FilterableManifest<DashManifest>
{
    /**
     * Durations subtract neighbouring startMs values, so the list must stay ordered by start time.
     */
    public final List periods;

    public final long availabilityStartTimeMs;
    public final long durationMs;
    public final long minBufferTimeMs;
    public final boolean dynamic;
    public final long minUpdatePeriodMs;
    public final long timeShiftBufferDepthMs;
    public final long suggestedPresentationDelayMs;
    public final long publishTimeMs;

    public final ProgramInformation programInformation;
    public final UtcTiming utcTiming;
    public final Uri location;
    public final ServiceDescription serviceDescription;

    public DashManifest(long availabilityStartTimeMs, long durationMs, long minBufferTimeMs,
            boolean dynamic, long minUpdatePeriodMs, long timeShiftBufferDepthMs, long suggestedPresentationDelayMs, long publishTimeMs, ProgramInformation programInformation, UtcTiming utcTiming,
            ServiceDescription serviceDescription, Uri location, ArrayList periods)
    {
        this.availabilityStartTimeMs = availabilityStartTimeMs;
        this.durationMs = durationMs;
        this.minBufferTimeMs = minBufferTimeMs;
        this.dynamic = dynamic;
        this.minUpdatePeriodMs = minUpdatePeriodMs;
        this.timeShiftBufferDepthMs = timeShiftBufferDepthMs;
        this.suggestedPresentationDelayMs = suggestedPresentationDelayMs;
        this.publishTimeMs = publishTimeMs;
        this.serviceDescription = serviceDescription;
        this.utcTiming = utcTiming;
        this.location = location;
        this.programInformation = programInformation;
        // Stored without copying; the caller's list becomes this manifest's period list.
        this.periods = periods;
    }

    public final int periodCount()
    {
        return this.periods.size();
    }

    public final long periodDurationUs(int j)
    {
        return TimeUtil.msToUs(this.periodDurationMs(j));
    }

    public final Period period(int j)
    {
        return (Period) this.periods.get(j);
    }

    /**
     * Example: starts 0 and 10000 with durationMs 30000 give 10000 for period 0 and 20000 for
     * period 1. The result stays -9223372036854775807L only for the last period when durationMs
     * holds that same value.
     */
    public final long periodDurationMs(int pos)
    {
        long duration = -9223372036854775807L;
        if (pos == this.periods.size() - 1)
        {
            long manifestDurationMs = this.durationMs;
            if (manifestDurationMs != -9223372036854775807L)
            {
                duration = manifestDurationMs - ((Period) this.periods.get(pos)).startMs;
            }
        }
        else
        {
            duration = ((Period) this.periods.get(pos + 1)).startMs - ((Period) this.periods.get(pos)).startMs;
        }
        return duration;
    }

    @Override
    public final Object filter(List streamKeys)
    {
        // Works on a sorted copy, leaving the caller's list untouched; the grouping loops below
        // need all keys for one period, and within it for one adaptation set, to be adjacent.
        LinkedList streamKeys1 = new LinkedList(streamKeys);
        Collections.sort(streamKeys1);
        // Sentinel with period index -1 ends the key list: the loops can always poll a non-null
        // key, and -1 never matches a period index, so every do-while exits on it.
        streamKeys1.add(new com.google.android.exoplayer2.offline.m(-1, -1, -1));
        ArrayList arraylist = new ArrayList();
        // Total duration of the periods removed so far; later periods are shifted back by it.
        long l3 = 0;
        int j = 0;
        while (j < this.periodCount())
        {
            // The next unused key belongs to a later period or is the sentinel, so period j is
            // dropped and its known duration joins the shift.
            if (((com.google.android.exoplayer2.offline.m) streamKeys1.peek()).a != j)
            {
                long l4 = periodDurationMs(j);
                if (l4 != -9223372036854775807L)
                {
                    l3 += l4;
                }
            }
            else
            {
                Period period = period(j);
                List adaptationSets = period.adaptationSets;
                com.google.android.exoplayer2.offline.m streamKey = (com.google.android.exoplayer2.offline.m) streamKeys1.poll();
                int periodIndex = streamKey.a;
                ArrayList arraylist2 = new ArrayList();
                // The outer loop builds one adaptation set per group index; the inner loop
                // collects representation index c for that group until the key's period or group
                // changes.
                do
                {
                    int groupIndex = streamKey.b;
                    AdaptationSet adaptationSet = (AdaptationSet) adaptationSets.get(groupIndex);
                    List representations = adaptationSet.representations;
                    ArrayList arraylist4 = new ArrayList();
                    do
                    {
                        com.google.android.exoplayer2.source.dash.manifest.b representation = (com.google.android.exoplayer2.source.dash.manifest.b) representations.get(streamKey.c);
                        arraylist4.add(representation);
                        streamKey = (com.google.android.exoplayer2.offline.m) streamKeys1.poll();
                    } while (streamKey.a == periodIndex && streamKey.b == groupIndex);
                    arraylist2.add(new AdaptationSet(adaptationSet.id, adaptationSet.type, arraylist4, adaptationSet.accessibilityDescriptors, adaptationSet.essentialProperties, adaptationSet.supplementalProperties)
                    );
                } while (streamKey.a == periodIndex);
                // The loops polled one key past this period; pushing it back lets the next
                // iteration's peek see it.
                streamKeys1.addFirst(streamKey);
                // Example: starts 0, 10000, 25000, durationMs 40000, keys only for period 1:
                // period 0 is dropped (shift 10000), so period 1 restarts at 0; period 2 is
                // dropped too, the shift becomes 25000 and the new duration is 15000.
                arraylist.add(new Period(period.id, period.startMs - l3, arraylist2, period.eventStreams));
            }
            ++j;
        }

        long manifestDurationMs = durationMs;
        long l;

        // An unset total duration stays unset; otherwise the dropped periods' time is removed from
        // it.
        if (manifestDurationMs != -9223372036854775807L)
        {
            l = manifestDurationMs - l3;
        }
        else
        {
            l = -9223372036854775807L;
        }

        return new DashManifest(this.availabilityStartTimeMs, l, this.minBufferTimeMs, this.dynamic, this.minUpdatePeriodMs, this.timeShiftBufferDepthMs, this.suggestedPresentationDelayMs, this.publishTimeMs, this.programInformation, this.utcTiming, this.serviceDescription, this.location, arraylist);
    }
}
