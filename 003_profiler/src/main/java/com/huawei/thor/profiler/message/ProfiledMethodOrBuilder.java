package com.huawei.thor.profiler.message;

/**
 * Read access shared by ProfiledMethod and its builder, so code can read either without building
 * it. Every string field also has a Bytes getter over the same UTF-8 content. With no has-methods,
 * an empty string, zero threshold or false flag cannot be told apart from an unset field. Indexed
 * attribute getters take 0 to getAttributesCount() - 1.
 */
public interface ProfiledMethodOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * Method Name Information
   * </pre>
   */
  java.lang.String getMethodName();
  /**
   * <pre>
   * Method Name Information
   * </pre>
   */
  com.google.protobuf.ByteString
      getMethodNameBytes();

  /**
   * <pre>
   * Method Params Info
   * </pre>
   */
  java.lang.String getSignature();
  /**
   * <pre>
   * Method Params Info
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

  /**
   * <pre>
   * afterNeed flag
   * </pre>
   */
  boolean getAfterNeed();

  /**
   * <pre>
   * ignoreFilter flag
   * </pre>
   */
  boolean getIgnoreFilter();

  /**
   * <pre>
   * Whether the commit content is customized.
   * </pre>
   */
  boolean getCustomizeCommit();

  /**
   * <pre>
   * Customized commit content.
   * </pre>
   */
  java.lang.String getCustomizedCommitContent();
  /**
   * <pre>
   * Customized commit content.
   * </pre>
   */
  com.google.protobuf.ByteString
      getCustomizedCommitContentBytes();

  /**
   * <pre>
   * Extension key.
   * </pre>
   */
  java.lang.String getExtKey();
  /**
   * <pre>
   * Extension key.
   * </pre>
   */
  com.google.protobuf.ByteString
      getExtKeyBytes();
}
