package com.caldetor.android.moshi;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.ToJson;

import java.io.IOException;
import java.math.BigDecimal;

class BigDecimalJsonAdapter extends JsonAdapter<BigDecimal> {
    @Override
    @FromJson
    public BigDecimal fromJson(JsonReader jsonReader) throws IOException {
        // JSON null maps to a null BigDecimal instead of failing in nextString.
        if (jsonReader.peek() == JsonReader.Token.NULL) {
            return (BigDecimal) jsonReader.nextNull();
        }
        // nextString also accepts a numeric token, so "1.50" and 1.50 both parse without going
        // through a double.
        return new BigDecimal(jsonReader.nextString());
    }

    @Override
    @ToJson
    public void toJson(JsonWriter jsonWriter, BigDecimal decimal) throws IOException {
        // A null value is written as an empty string, which fromJson would not read back.
        if (decimal == null) {
            jsonWriter.value("");
        } else {
            // toPlainString avoids exponent form, e.g. 1E+3 is written as "1000".
            jsonWriter.value(decimal.toPlainString());
        }
    }
}
