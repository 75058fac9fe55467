// Stand-in for Ktor (io.ktor.utils.io.b_2): a plain class with only the members this project's code calls.
package io.ktor.utils.io;

public class b_2 {
}
