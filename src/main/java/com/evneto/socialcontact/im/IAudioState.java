package com.evneto.socialcontact.im;

import io.rong.imkit.manager.AudioStateMessage;

public abstract class IAudioState {
    abstract void handleMessage(AudioStateMessage audioStateMessage);
    public void enter(){

    };
}
