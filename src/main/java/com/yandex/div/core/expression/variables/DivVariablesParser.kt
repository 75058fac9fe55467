/*
 * Parses a JSON array of variable declarations into Variable objects. It wraps the array under one
 * key in a fresh object, reads that key as a DivVariable list and converts each entry, with
 * parsing errors reported to the given logger.
 */
package com.yandex.div.core.expression.variables

import com.yandex.div.core.annotations.PublicApi
import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.data.Variable
import com.yandex.div.internal.parser.JsonParser
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.ParsingException
import com.yandex.div2.DivVariable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@PublicApi
object DivVariablesParser {

    @Throws(ParsingException::class, JSONException::class)
    fun parse(
        variablesArray: JSONArray,
        logger: ParsingErrorLogger
    ): List<Variable> {
        val env = DivParsingEnvironment(logger)
        // Accepts every parsed list.
        val listValidator = { _: List<DivVariable> -> true }
        // JsonParser.readList reads by key from an object, hence the wrapper: for example, [a, b]
        // is read as {"variables": [a, b]}.
        val json = JSONObject()
        json.put(VARIABLES_KEY, variablesArray)
        return JsonParser.readList(
            json,
            VARIABLES_KEY,
            DivVariable.CREATOR,
            listValidator,
            logger,
            env
        ).map(DivVariable::toVariable)
    }

    private const val VARIABLES_KEY = "variables"
}
