/*
 * Holds a pool profiling record whose extra settings are all kept as plain strings and are never
 * parsed or checked, so an unset value stays null. Instances come from the builder chain:
 * builder() returns the private concrete builder, its chained setters fill builder fields, and
 * build() hands the builder to the protected constructor, which copies the inherited part through
 * super(b) and then these settings. The two public constructors skip the builder and call super(),
 * so inherited fields keep whatever that constructor sets.
 */
package com.huawei.thor.profiler.profiling.pool;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash code also include the inherited fields, so two points with equal settings but
 * different base data are not equal.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class DruidPoolProfilingPoint extends PoolProfilingPoint {

  /**
   * Each setting has a matching builder field and setter of the same name, so adding one means
   * touching the fields, the builder, both constructors and the builder's toString.
   */
  private String initialSize;
  private String minIdle;
  private String maxActive;
  private String minEvictableIdleTimeMillis;
  private String maxWait;
  private String timeBetweenEvictionRunsMillis;
  private String removeAbandonedTimeout;
  private String maxPoolPreparedStatementPerConnectionSize;
  private String testOnBorrow;
  private String testOnReturn;
  private String testWhileIdle;

  /**
   * Calling super(b) first lets the parent builder's fields be copied before this class reads its
   * own fields from b.
   */
  protected DruidPoolProfilingPoint(DruidPoolProfilingPointBuilder<?, ?> b) {
    super(b);
    this.initialSize = b.initialSize;
    this.minIdle = b.minIdle;
    this.maxActive = b.maxActive;
    this.minEvictableIdleTimeMillis = b.minEvictableIdleTimeMillis;
    this.maxWait = b.maxWait;
    this.timeBetweenEvictionRunsMillis = b.timeBetweenEvictionRunsMillis;
    this.removeAbandonedTimeout = b.removeAbandonedTimeout;
    this.maxPoolPreparedStatementPerConnectionSize = b.maxPoolPreparedStatementPerConnectionSize;
    this.testOnBorrow = b.testOnBorrow;
    this.testOnReturn = b.testOnReturn;
    this.testWhileIdle = b.testWhileIdle;
  }

  /**
   * The wildcard return type hides the concrete builder, and callers only chain setters and call
   * build().
   */
  public static DruidPoolProfilingPointBuilder<?, ?> builder() {
    return new DruidPoolProfilingPointBuilderImpl();
  }

  /**
   * B is the builder's own type, so each setter returns the most derived builder, and a subclass
   * builder can mix parent and child setters in one chain without casts.
   */
  public static abstract class DruidPoolProfilingPointBuilder<C extends DruidPoolProfilingPoint, B extends DruidPoolProfilingPointBuilder<C, B>>
      extends PoolProfilingPoint.PoolProfilingPointBuilder<C, B> {

    private String initialSize;
    private String minIdle;
    private String maxActive;
    private String minEvictableIdleTimeMillis;
    private String maxWait;
    private String timeBetweenEvictionRunsMillis;
    private String removeAbandonedTimeout;
    private String maxPoolPreparedStatementPerConnectionSize;
    private String testOnBorrow;
    private String testOnReturn;
    private String testWhileIdle;

    /**
     * A setter may be called more than once, and the last value wins; never calling it leaves the
     * field null.
     */
    public B initialSize(String initialSize) {
      this.initialSize = initialSize;
      return self();
    }

    public B minIdle(String minIdle) {
      this.minIdle = minIdle;
      return self();
    }

    public B maxActive(String maxActive) {
      this.maxActive = maxActive;
      return self();
    }

    public B minEvictableIdleTimeMillis(String minEvictableIdleTimeMillis) {
      this.minEvictableIdleTimeMillis = minEvictableIdleTimeMillis;
      return self();
    }

    public B maxWait(String maxWait) {
      this.maxWait = maxWait;
      return self();
    }

    public B timeBetweenEvictionRunsMillis(String timeBetweenEvictionRunsMillis) {
      this.timeBetweenEvictionRunsMillis = timeBetweenEvictionRunsMillis;
      return self();
    }

    public B removeAbandonedTimeout(String removeAbandonedTimeout) {
      this.removeAbandonedTimeout = removeAbandonedTimeout;
      return self();
    }

    public B maxPoolPreparedStatementPerConnectionSize(String maxPoolPreparedStatementPerConnectionSize) {
      this.maxPoolPreparedStatementPerConnectionSize = maxPoolPreparedStatementPerConnectionSize;
      return self();
    }

    public B testOnBorrow(String testOnBorrow) {
      this.testOnBorrow = testOnBorrow;
      return self();
    }

    public B testOnReturn(String testOnReturn) {
      this.testOnReturn = testOnReturn;
      return self();
    }

    public B testWhileIdle(String testWhileIdle) {
      this.testWhileIdle = testWhileIdle;
      return self();
    }

    /**
     * Each concrete builder returns itself here, which is how the chained setters keep type B.
     */
    @Override
    protected abstract B self();

    @Override
    public abstract C build();

    /**
     * Builds a readable dump that includes the parent builder's text followed by every setting,
     * printing null for unset values.
     */
    @Override
    public String toString() {
      return "DruidPoolProfilingPoint.DruidPoolProfilingPointBuilder(super=" + super.toString() + ", initialSize=" + this.initialSize + ", minIdle=" + this.minIdle + ", maxActive=" + this.maxActive + ", minEvictableIdleTimeMillis=" + this.minEvictableIdleTimeMillis + ", maxWait=" + this.maxWait + ", timeBetweenEvictionRunsMillis=" + this.timeBetweenEvictionRunsMillis + ", removeAbandonedTimeout=" + this.removeAbandonedTimeout + ", maxPoolPreparedStatementPerConnectionSize=" + this.maxPoolPreparedStatementPerConnectionSize + ", testOnBorrow=" + this.testOnBorrow + ", testOnReturn=" + this.testOnReturn + ", testWhileIdle=" + this.testWhileIdle + ")";
    }
  }

  /**
   * Fixes both type parameters to this class and itself, ending the generic chain so builder() has
   * something to instantiate.
   */
  private static final class DruidPoolProfilingPointBuilderImpl
      extends DruidPoolProfilingPointBuilder<DruidPoolProfilingPoint, DruidPoolProfilingPointBuilderImpl> {

    @Override
    protected DruidPoolProfilingPointBuilderImpl self() {
      return this;
    }

    @Override
    public DruidPoolProfilingPoint build() {
      // Each call makes a new point from the builder's current values, so one builder can produce
      // several points.
      return new DruidPoolProfilingPoint(this);
    }
  }

  public DruidPoolProfilingPoint() {
    super();
  }

  /**
   * Sets only this class's settings; for example, passing "5" as initialSize stores the string "5"
   * unchanged, and the inherited fields keep the values left by super().
   */
  public DruidPoolProfilingPoint(String initialSize, String minIdle, String maxActive,
      String minEvictableIdleTimeMillis, String maxWait, String timeBetweenEvictionRunsMillis,
      String removeAbandonedTimeout, String maxPoolPreparedStatementPerConnectionSize,
      String testOnBorrow, String testOnReturn, String testWhileIdle) {
    super();
    this.initialSize = initialSize;
    this.minIdle = minIdle;
    this.maxActive = maxActive;
    this.minEvictableIdleTimeMillis = minEvictableIdleTimeMillis;
    this.maxWait = maxWait;
    this.timeBetweenEvictionRunsMillis = timeBetweenEvictionRunsMillis;
    this.removeAbandonedTimeout = removeAbandonedTimeout;
    this.maxPoolPreparedStatementPerConnectionSize = maxPoolPreparedStatementPerConnectionSize;
    this.testOnBorrow = testOnBorrow;
    this.testOnReturn = testOnReturn;
    this.testWhileIdle = testWhileIdle;
  }
}
