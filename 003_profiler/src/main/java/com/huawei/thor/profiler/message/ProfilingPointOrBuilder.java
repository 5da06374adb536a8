package com.huawei.thor.profiler.message;

/**
 * Read access shared by ProfilingPoint and its builder. A point names a class, an interface, a
 * method and a signature, and carries its own threshold and attributes. It also nests lists of
 * ProfiledMethod and ProfiledConstructor entries, each with its own threshold and attributes. Each
 * list has plain and OrBuilder getters. Indexes run from 0 to the matching count minus one, and an
 * empty list gives a count of zero. String fields also have Bytes getters over the same UTF-8
 * content. There are no has-methods, so an empty string, zero or false reads the same as an unset
 * field.
 */
public interface ProfilingPointOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * Serviced Service Class Name.
   * </pre>
   */
  java.lang.String getClassName();
  /**
   * <pre>
   * Serviced Service Class Name.
   * </pre>
   */
  com.google.protobuf.ByteString
      getClassNameBytes();

  /**
   * <pre>
   * Serviced Service Interface Name.
   * </pre>
   */
  java.lang.String getInterfaceName();
  /**
   * <pre>
   * Serviced Service Interface Name.
   * </pre>
   */
  com.google.protobuf.ByteString
      getInterfaceNameBytes();

  /**
   * <pre>
   * Serviced Service Name
   * </pre>
   */
  java.lang.String getMethodName();
  /**
   * <pre>
   * Serviced Service Name
   * </pre>
   */
  com.google.protobuf.ByteString
      getMethodNameBytes();

  /**
   * <pre>
   * Serviced Service Method Params.
   * </pre>
   */
  java.lang.String getSignature();
  /**
   * <pre>
   * Serviced Service Method Params.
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
   * User Define The Service Method
   * </pre>
   */
  java.util.List<ProfiledMethod> 
      getProfiledMethodsList();
  /**
   * <pre>
   * User Define The Service Method
   * </pre>
   */
  ProfiledMethod getProfiledMethods(int index);
  /**
   * <pre>
   * User Define The Service Method
   * </pre>
   */
  int getProfiledMethodsCount();
  /**
   * <pre>
   * User Define The Service Method
   * </pre>
   */
  java.util.List<? extends ProfiledMethodOrBuilder> 
      getProfiledMethodsOrBuilderList();
  /**
   * <pre>
   * User Define The Service Method
   * </pre>
   */
  ProfiledMethodOrBuilder getProfiledMethodsOrBuilder(
      int index);

  /**
   * <pre>
   * User Define The Service Constructor
   * </pre>
   */
  java.util.List<ProfiledConstructor> 
      getProfiledConstructorsList();
  /**
   * <pre>
   * User Define The Service Constructor
   * </pre>
   */
  ProfiledConstructor getProfiledConstructors(int index);
  /**
   * <pre>
   * User Define The Service Constructor
   * </pre>
   */
  int getProfiledConstructorsCount();
  /**
   * <pre>
   * User Define The Service Constructor
   * </pre>
   */
  java.util.List<? extends ProfiledConstructorOrBuilder> 
      getProfiledConstructorsOrBuilderList();
  /**
   * <pre>
   * User Define The Service Constructor
   * </pre>
   */
  ProfiledConstructorOrBuilder getProfiledConstructorsOrBuilder(
      int index);

  /**
   * <pre>
   * Hotspot Stack Trace Switch
   * </pre>
   */
  boolean getStackTraceSwitch();
}
