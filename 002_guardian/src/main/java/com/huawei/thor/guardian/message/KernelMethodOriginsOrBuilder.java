package com.huawei.thor.guardian.message;

import com.google.protobuf.MessageOrBuilder;
import com.huawei.thor.profiler.message.KernelMethodOrigin;
import com.huawei.thor.profiler.message.KernelMethodOriginOrBuilder;

import java.util.List;

/**
 * Read accessors shared by KernelMethodOrigins and its Builder, so originList can be read from
 * either one without building. The index getters throw IndexOutOfBoundsException outside 0 to
 * count - 1.
 */
public interface KernelMethodOriginsOrBuilder extends
    // @@protoc_insertion_point(interface_extends:guardian.KernelMethodOrigins)
    MessageOrBuilder {

  /**
   * <pre>
   *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
   * </pre>
   *
   * <code>repeated KernelMethodOrigin originList = 1;</code>
   */
  List<KernelMethodOrigin> 
      getOriginListList();
  /**
   * <pre>
   *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
   * </pre>
   *
   * <code>repeated KernelMethodOrigin originList = 1;</code>
   */
  KernelMethodOrigin getOriginList(int index);
  /**
   * <pre>
   *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
   * </pre>
   *
   * <code>repeated KernelMethodOrigin originList = 1;</code>
   */
  int getOriginListCount();
  /**
   * <pre>
   *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
   * </pre>
   *
   * <code>repeated KernelMethodOrigin originList = 1;</code>
   */
  List<? extends KernelMethodOriginOrBuilder> 
      getOriginListOrBuilderList();
  /**
   * <pre>
   *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
   * </pre>
   *
   * <code>repeated KernelMethodOrigin originList = 1;</code>
   */
  KernelMethodOriginOrBuilder getOriginListOrBuilder(
      int index);
}
