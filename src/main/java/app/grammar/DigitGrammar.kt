/*
 * Grammar leaf matching one decimal digit, held as a regex.
 */
package app.grammar

class DigitGrammar : Grammar() {
    val pattern = "\\d"
}
