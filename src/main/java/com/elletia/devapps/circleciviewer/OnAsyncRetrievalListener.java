/*
 * Callback for an asynchronous fetch that reports either the retrieved value or the failure; NOOP
 * ignores both.
 */
package com.elletia.devapps.circleciviewer;

public interface OnAsyncRetrievalListener<T> {
  OnAsyncRetrievalListener<?> NOOP = new OnAsyncRetrievalListener<Object>() {
    @Override
    public void onSuccess(Object retrieved) {}

    @Override
    public void onFailure(Throwable t) {}
  };
  void onSuccess(T retrieved);
  void onFailure(Throwable t);
}
