/*
 * Checks how a VideoController hands on its VideoLifecycleCallbacks once a consumer lambda is
 * passed to b. Callbacks set before or after b must arrive as jo objects whose callbacks field
 * holds them. A consumer that throws must not stop the callbacks from staying on the controller.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import v3.jo;

@RunWith(RobolectricTestRunner.class)
public class LibVideoControllerTest {
    @Test
    public void callbacksSetBeforeAttachReachTheControllerWhenAttached() {
        VideoController controller = new VideoController();
        List<jo> handed = new ArrayList<>();
        VideoController.VideoLifecycleCallbacks early = new VideoController.VideoLifecycleCallbacks() { };
        controller.setVideoLifecycleCallbacks(early);
        // Setting callbacks before b is called must hand nothing on, because no consumer has been
        // given yet.
        assertTrue(handed.isEmpty());
        controller.b(handed::add);
        assertEquals(1, handed.size());
        assertSame(early, handed.get(0).callbacks);

        VideoController.VideoLifecycleCallbacks late = new VideoController.VideoLifecycleCallbacks() { };
        controller.setVideoLifecycleCallbacks(late);
        // Setting new callbacks after b must hand them on again at once, so the list grows to a
        // second entry that holds the late callbacks.
        assertSame(late, handed.get(1).callbacks);
        // A fresh controller with no callbacks set adds nothing, so the size stays at 2.
        new VideoController().b(handed::add);
        assertEquals(2, handed.size());
    }

    @Test
    public void aFailingControllerLeavesTheCallbacksStored() {
        VideoController controller = new VideoController();
        controller.b(callbacks -> {
            // RemoteException is a checked exception, so this lambda also shows that b's parameter
            // type lets the consumer throw it.
            throw new RemoteException("gone");
        });
        VideoController.VideoLifecycleCallbacks callbacks = new VideoController.VideoLifecycleCallbacks() { };
        controller.setVideoLifecycleCallbacks(callbacks);
        // Even though the consumer throws, c must still hold the same callbacks object.
        assertSame(callbacks, controller.c);
    }
}
