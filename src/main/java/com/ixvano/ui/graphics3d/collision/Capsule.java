/*
 * Constructing a Capsule only writes a verbose log line tagged DoAStub.
 */
package com.ixvano.ui.graphics3d.collision;

import android.util.Log;

public class Capsule extends AbstractBV {
    public Capsule(float radius, float height) {
        Log.v("DoAStub", "Capsule.Capsule");
    }
}
