package adsinternal;

/**
 * Stand-in for a piece of the ad SDK's internals (an ad service, not rebuilt here) that ParcelAndSeiHelper uses: receives a stream's tracks.
 */
public interface TrackSink {
    SampleOutput openTrack(int id, int type);

    void finishTracks();

    void setSeekInfo(SeekInfo seekInfo);
}
