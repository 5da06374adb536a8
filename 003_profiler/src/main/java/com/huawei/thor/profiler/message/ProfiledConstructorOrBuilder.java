package com.huawei.thor.profiler.message;

/**
 * Read access shared by ProfiledConstructor and its builder. Each string field has a ByteString
 * getter over the same UTF-8 content. With no has-methods, an empty signature or zero threshold
 * reads the same as an unset one.
 */
public interface ProfiledConstructorOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * Constructor Params Info
   * </pre>
   */
  java.lang.String getSignature();
  /**
   * <pre>
   * Constructor Params Info
   * </pre>
   */
  com.google.protobuf.ByteString
      getSignatureBytes();

  /**
   * <pre>
   * Threshold setting.
   * </pre>
   */
  long getThreshold();

  /**
   * <pre>
   * Custom info attributes.
   * </pre>
   */
  java.util.List<Attribute> 
      getAttributesList();
  /**
   * <pre>
   * Custom info attributes.
   * </pre>
   */
  Attribute getAttributes(int index);
  /**
   * <pre>
   * Custom info attributes.
   * </pre>
   */
  int getAttributesCount();
  /**
   * <pre>
   * Custom info attributes.
   * </pre>
   */
  java.util.List<? extends AttributeOrBuilder> 
      getAttributesOrBuilderList();
  /**
   * <pre>
   * Custom info attributes.
   * </pre>
   */
  AttributeOrBuilder getAttributesOrBuilder(
      int index);
}
