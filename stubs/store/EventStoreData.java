// Stand-in for a third-party library that the merged code names under this package (store.EventStoreData): a plain class with only the members this project's code calls.
package store;

public class EventStoreData {
}
