/*
 * Replaces the data at a path with a snapshot node and narrows to a child either by shortening the
 * path or by taking the snapshot's child.
 */
package tree.operation;

import query.view.Path;

import snapshot.ChildKey;
import snapshot.Node;

public class OverwriteOperation extends Operation {

  public final Node snapshot;

  public OverwriteOperation(OperationSource source, Path path, Node snapshot) {
    super(OperationType.Overwrite, source, path);
    this.snapshot = snapshot;
  }

  @Override
  public Operation operationForChild(ChildKey childKey) {
    // At the empty path the child's own node becomes the snapshot; otherwise the first path key is
    // dropped without checking it against childKey, and the full snapshot is kept.
    if (this.path.isEmpty()) {
      return new OverwriteOperation(
          this.source, Path.EMPTY, this.snapshot.getImmediateChild(childKey));
    } else {
      return new OverwriteOperation(this.source, this.path.popFront(), this.snapshot);
    }
  }

  @Override
  public String toString() {
    return String.format(
        "Overwrite { path=%s, source=%s, snapshot=%s }",
        this.path, this.source, this.snapshot);
  }
}
