// Stand-in for the player library's OnInvalidPathListener (the library is not served here).
package com.example.jean.jcplayer.general.errors;

import com.example.jean.jcplayer.model.JcAudio;

public interface OnInvalidPathListener {
    /** The song's file could not be opened. */
    void onPathError(JcAudio jcAudio);
}
