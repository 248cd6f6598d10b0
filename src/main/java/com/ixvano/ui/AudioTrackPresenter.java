/*
 * Subclass of AudioPresenter with a public constructor and no added behaviour.
 */
package com.ixvano.ui;

public class AudioTrackPresenter extends AudioPresenter {

    public AudioTrackPresenter() {
        super();
    }
}
