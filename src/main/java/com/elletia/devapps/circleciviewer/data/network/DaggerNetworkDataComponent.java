package com.elletia.devapps.circleciviewer.data.network;

import dagger.internal.Preconditions;

/**
 * Holds no state because NetworkDataComponent exposes nothing, so no module instance is needed.
 */
public final class DaggerNetworkDataComponent implements NetworkDataComponent {

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shorthand for builder().build().
   */
  public static NetworkDataComponent create() {
    return new Builder().build();
  }

  private DaggerNetworkDataComponent(Builder builder) {}


  public static final class Builder {
    private Builder() {}

    public NetworkDataComponent build() {
      return new DaggerNetworkDataComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkDataSourceModule(NetworkDataSourceModule networkDataSourceModule) {
      // The argument is discarded, but null is still rejected with a NullPointerException.
      Preconditions.checkNotNull(networkDataSourceModule);
      return this;
    }

  }
}
