package com.mx.oblenex.beans

import android.net.Uri

/** What to play. Saved progress is kept per [uri]; a live source has no seeking and no saved progress. */
class MXPlaySource(val uri: Uri, val title: String?, val enableSaveProgress: Boolean, val isLive: Boolean)
