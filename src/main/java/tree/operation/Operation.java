/*
 * Base for tree operations: each records its kind, where it came from and the path it applies to,
 * and subclasses narrow it toward a child with operationForChild.
 */
package tree.operation;

import query.view.Path;

import snapshot.ChildKey;

public abstract class Operation {
  public final OperationType type;
  public final OperationSource source;
  public final Path path;

  public Operation(OperationType type, OperationSource source, Path path) {
    this.type = type;
    this.source = source;
    this.path = path;
  }

  public abstract Operation operationForChild(ChildKey childKey);

  public enum OperationType {
    Overwrite,
    Merge,
    AckUserWrite,
    ListenComplete
  }
}
