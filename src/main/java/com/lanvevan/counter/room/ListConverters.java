/*
 * Converts lists of CalculatorAction, Integer and String to Gson JSON text and back as Room type
 * converters, so each list fits in one text value. Each method builds its own Gson, so no state is
 * shared between calls.
 */
package com.lanvevan.counter.room;

import androidx.room.TypeConverter;

import java.lang.reflect.Type;
import java.util.List;

import app.calculator.CalculatorAction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ListConverters {

   @TypeConverter
    public static  String fromActionList(List<CalculatorAction> value){
       // A null list becomes "" rather than "null". Gson's fromJson returns null for empty input,
       // so null reads back as null, while an empty list writes "[]" and reads back as an empty
       // list.
       if (value == null) {
           return "";
       }
        Gson gson = new Gson();
       return gson.toJson(value);
    }

    @TypeConverter
    public static List<CalculatorAction> fromStringToActionList(String value){
        // The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds CalculatorAction objects instead of generic maps.
        Type listType = new TypeToken<List<CalculatorAction>>() {}.getType();

        Gson gson = new Gson();
        return gson.fromJson(value, listType);
    }

    @TypeConverter
    public static  String fromIntegerList(List<Integer> value){
        if (value == null) {
            return "";
        }
        Gson gson = new Gson();
        return gson.toJson(value);
    }

    @TypeConverter
    public static String fromStringList(List<String> list) {
        if (list == null) {
            return "";
        }
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    @TypeConverter
    public static List<Integer> fromStringToIntegerList(String value){
        Type listType = new TypeToken<List<Integer>>() {}.getType();

        Gson gson = new Gson();
        return gson.fromJson(value, listType);
    }

    @TypeConverter
    public static List<String> fromStringToStringList(String value){
        Type listType = new TypeToken<List<String>>() {}.getType();

        Gson gson = new Gson();
        return gson.fromJson(value, listType);
    }
}
