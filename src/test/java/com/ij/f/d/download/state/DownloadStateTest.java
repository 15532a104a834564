package com.ij.f.d.download.state;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 25: DownloadState.fromName finds a state by its constant name, anything else is UNKNOWN. */
public class DownloadStateTest {
    @Test
    public void fromNameFindsTheStateOrUnknown() {
        assertEquals(DownloadState.STARTED, DownloadState.fromName("STARTED"));
        assertEquals(DownloadState.FAILED, DownloadState.fromName(DownloadState.FAILED.toString()));
        assertEquals(DownloadState.UNKNOWN, DownloadState.fromName("started"));
        assertEquals(DownloadState.UNKNOWN, DownloadState.fromName(""));
        assertEquals(DownloadState.UNKNOWN, DownloadState.fromName(null));
    }
}
