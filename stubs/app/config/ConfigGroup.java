// Stand-in for a renamed library type that a merged dispatcher only casts to.
package app.config;

public class ConfigGroup {
}
