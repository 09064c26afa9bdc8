package unnamed;

import android.os.Handler;

/** Delivers a MediaCallback's updates on the looper it was made for. */
class MediaCallbackHandler extends Handler {
}
