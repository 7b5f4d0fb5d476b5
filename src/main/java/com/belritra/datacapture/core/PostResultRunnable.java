package com.belritra.datacapture.core;

/**
 * Runs off the UI thread; it delivers the result only while the preview is still reachable.
 */
final class PostResultRunnable implements Runnable {
  final OperationStateMachine cache;
  final OperationStateMachine.Operation.Show callback;
  
  PostResultRunnable(OperationStateMachine cache, OperationStateMachine.Operation.Show callback) {
    super();
    this.cache = cache;
    this.callback = callback;
  }
  
  @Override
  public final void run() {
    CameraPreview preview = this.cache.getHintHolder().get();
    // A preview that has been collected drops the delivery silently.
    if (preview != null) {
      preview.getView().post(new PostResultDeliveryRunnable(preview, this));
    }
    
  }
}
