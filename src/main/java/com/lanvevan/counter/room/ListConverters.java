package com.lanvevan.counter.room;

import androidx.room.TypeConverter;

import java.lang.reflect.Type;
import java.util.List;

import actions.CalculatorAction;
import json.JsonConverter;
import types.TypeCapture;

/**
 * Room type converters that store lists as JSON text. Each writer pairs with the reader of the
 * same element type.
 */
public class ListConverters {

   @TypeConverter
    public static  String fromActionList(List<CalculatorAction> value){
       // A null list is written as an empty string, not as JSON null.
       if (value == null) {
           return "";
       }
        JsonConverter gson = new JsonConverter();
       return gson.toJson(value);
    }

    @TypeConverter
    public static List<CalculatorAction> fromStringToActionList(String value){
        // The anonymous subclass records List<CalculatorAction> in its class signature, which
        // List.class alone would erase.
        Type listType = new TypeCapture<List<CalculatorAction>>() {}.getType();

        JsonConverter gson = new JsonConverter();
        return (List) gson.fromJson(listType, value);
    }

    @TypeConverter
    public static  String fromIntegerList(List<Integer> value){
        if (value == null) {
            return "";
        }
        JsonConverter gson = new JsonConverter();
        return gson.toJson(value);
    }

    @TypeConverter
    public static String fromStringList(List<String> list) {
        if (list == null) {
            return "";
        }
        JsonConverter gson = new JsonConverter();
        return gson.toJson(list);
    }

    @TypeConverter
    public static List<Integer> fromStringToIntegerList(String value){
        Type listType = new TypeCapture<List<Integer>>() {}.getType();

        JsonConverter gson = new JsonConverter();
        return (List) gson.fromJson(listType, value);
    }

    @TypeConverter
    public static List<String> fromStringToStringList(String value){
        Type listType = new TypeCapture<List<String>>() {}.getType();

        JsonConverter gson = new JsonConverter();
        return (List) gson.fromJson(listType, value);
    }
}
