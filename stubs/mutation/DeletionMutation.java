// Stand-in for a third-party library that the merged code names under this package (mutation.DeletionMutation): a plain class with only the members this project's code calls.
package mutation;

public class DeletionMutation extends mutation.PendingOverlay.Mutation {
}
