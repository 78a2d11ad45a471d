package uk.co.zalmeto.corvettesdk.utils

import com.squareup.moshi.Json

// Use reflection to find the json name, indicated by annotation on your enum definitions
fun findEnumConstantName(name: String?, enumClass: Class<*>): String? {
    for (field in enumClass.declaredFields) {
        for (annotation in field.annotations) {
            if (annotation is Json) {
                val jsonName = annotation.name
                if (jsonName.equals(name, true)) {
                    return jsonName
                }
            }
        }
    }
    return null
}
