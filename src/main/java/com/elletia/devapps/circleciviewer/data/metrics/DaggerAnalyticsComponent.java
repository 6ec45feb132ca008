package com.elletia.devapps.circleciviewer.data.metrics;

import dagger.internal.Preconditions;

public final class DaggerAnalyticsComponent implements AnalyticsComponent {

  /**
   * The builder carries no state, so the component keeps nothing from it.
   */
  private DaggerAnalyticsComponent(Builder builder) {  }

  public static Builder builder() {
    return new Builder();
  }

  public static AnalyticsComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    public AnalyticsComponent build() {
      return new DaggerAnalyticsComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      Preconditions.checkNotNull(analyticsModule);
      return this;
    }
  }
}
