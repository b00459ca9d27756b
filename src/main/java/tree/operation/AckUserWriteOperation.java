/*
 * Represents the acknowledgement of a user write, with the user source, a tree of affected
 * locations and a revert flag. operationForChild walks down the path first, then, once the path is
 * empty, down the affected tree.
 */
package tree.operation;

import query.view.Path;

import util.Assertions;
import util.ValueTree;

import snapshot.ChildKey;

public class AckUserWriteOperation extends Operation {

  public final boolean revert;
  public final ValueTree<Boolean> affectedTree;

  public AckUserWriteOperation(Path path, ValueTree<Boolean> affectedTree, boolean revert) {
    super(OperationType.AckUserWrite, OperationSource.USER_SOURCE, path);
    this.affectedTree = affectedTree;
    this.revert = revert;
  }

  @Override
  public Operation operationForChild(ChildKey childKey) {
    // While the path is non-empty, the child must be its first key; for path /a/b and child a the
    // result has path /b with the same tree and flag.
    if (!this.path.isEmpty()) {
      Assertions.check(
          this.path.getFront().equals(childKey), "operationForChild called for unrelated child.");
      return new AckUserWriteOperation(
          this.path.popFront(), this.affectedTree, this.revert);
    } else if (this.affectedTree.value != null) {
      // A value at the tree root marks every location below as affected, so the tree may hold no
      // children and the operation is returned unchanged.
      Assertions.check(
          this.affectedTree.children.isEmpty(),
          "affectedTree should not have overlapping affected paths.");
      // All child locations are affected as well; just return same operation.
      return this;
    } else {
      // Otherwise the child's branch of the tree becomes the new affected tree.
      ValueTree<Boolean> childTree =
          this.affectedTree.subtree(new Path(childKey));
      return new AckUserWriteOperation(
          Path.EMPTY, childTree, this.revert);
    }
  }

  @Override
  public String toString() {
    return String.format(
        "AckUserWrite { path=%s, revert=%s, affectedTree=%s }",
        this.path, this.revert, this.affectedTree);
  }
}
