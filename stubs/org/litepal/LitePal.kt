// Stand-in for the LitePal ORM (org.litepal.LitePal and its where(..).find(..) query) over Android's
// SQLite: one table per model class, named after the class, with a column per declared field; a
// field `id` is the autoincrement primary key. Where-clause values are passed as bind arguments.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import org.litepal.crud.LitePalSupport

object LitePal {

    private const val DB_NAME = "litepal.db"
    private const val ID = "id"

    private var helper: SQLiteOpenHelper? = null
    private val createdTables = HashSet<String>()

    fun initialize(context: Context) {
        synchronized(this) {
            if (helper == null) {
                // The database name and version 1 are fixed here, and onCreate and onUpgrade do
                // nothing. LitePal itself takes the name, version and model list from litepal.xml
                // and creates or upgrades the tables from them. In this stub, database() creates
                // each table on first use with CREATE TABLE IF NOT EXISTS, so a table that already
                // exists never gains columns for fields added to the model later.
                helper = object : SQLiteOpenHelper(context.applicationContext, DB_NAME, null, 1) {
                    override fun onCreate(db: SQLiteDatabase) {}
                    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }
            }
        }
    }

    fun where(conditions: String, vararg args: String): FluentQuery = FluentQuery(conditions, arrayOf(*args))

    /** Deletes the row of [modelClass] whose id is [id]; returns the number of rows deleted. */
    fun delete(modelClass: Class<*>, id: Long): Int =
        database(modelClass).delete(tableName(modelClass), "$ID=?", arrayOf(id.toString()))

    internal fun save(model: LitePalSupport): Boolean {
        val modelClass = model.javaClass
        val db = database(modelClass)
        val values = ContentValues()
        var idField: Field? = null
        for (field in columnFields(modelClass)) {
            if (field.name == ID) {
                idField = field
                continue
            }
            putValue(values, field.name, field.get(model))
        }
        val id = (idField?.get(model) as? Number)?.toLong() ?: 0L
        if (id > 0) {
            return db.update(tableName(modelClass), values, "$ID=?", arrayOf(id.toString())) > 0
        }
        val rowId = db.insert(tableName(modelClass), null, values)
        if (rowId == -1L) return false
        if (idField != null) setValue(idField, model, rowId)
        return true
    }

    internal fun <T : Any> find(modelClass: Class<T>, conditions: String?, args: Array<String>): List<T> {
        val cursor = database(modelClass).query(tableName(modelClass), null, conditions, args, null, null, ID)
        val list = ArrayList<T>()
        cursor.use {
            val fields = columnFields(modelClass)
            while (it.moveToNext()) {
                val model = modelClass.getDeclaredConstructor().newInstance()
                for (field in fields) {
                    val index = it.getColumnIndex(field.name)
                    if (index >= 0 && !it.isNull(index)) setValue(field, model, readValue(it, index, field.type))
                }
                list.add(model)
            }
        }
        return list
    }

    private fun tableName(modelClass: Class<*>) = modelClass.simpleName.lowercase()

    /** Opens the database and creates the model's table on first use. */
    private fun database(modelClass: Class<*>): SQLiteDatabase {
        synchronized(this) {
            val db = (helper ?: throw IllegalStateException("LitePal.initialize() was not called")).writableDatabase
            val table = tableName(modelClass)
            if (createdTables.add(table)) {
                val columns = columnFields(modelClass).joinToString(", ") { field ->
                    if (field.name == ID) "\"$ID\" INTEGER PRIMARY KEY AUTOINCREMENT"
                    else "\"${field.name}\" ${sqlType(field.type)}"
                }
                db.execSQL("CREATE TABLE IF NOT EXISTS \"$table\" ($columns)")
            }
            return db
        }
    }

    /** The declared instance fields of the model class and its superclasses below LitePalSupport. */
    private fun columnFields(modelClass: Class<*>): List<Field> {
        val fields = ArrayList<Field>()
        var type: Class<*>? = modelClass
        while (type != null && type != LitePalSupport::class.java && type != Any::class.java) {
            for (field in type.declaredFields) {
                val modifiers = field.modifiers
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic) continue
                // Only String and the Long, Int, Short, Boolean, Double and Float types get a
                // column in this stub. Fields of other types, such as Date or ByteArray, are
                // silently left out and never saved or read, unlike LitePal, which stores those
                // types as well.
                if (sqlType(field.type) == null) continue
                field.isAccessible = true
                fields.add(field)
            }
            type = type.superclass
        }
        return fields
    }

    private fun isType(type: Class<*>, kotlinType: kotlin.reflect.KClass<*>) =
        type == kotlinType.javaPrimitiveType || type == kotlinType.javaObjectType

    private fun sqlType(type: Class<*>): String? = when {
        type == String::class.java -> "TEXT"
        isType(type, Long::class) || isType(type, Int::class) || isType(type, Short::class) || isType(type, Boolean::class) -> "INTEGER"
        isType(type, Double::class) || isType(type, Float::class) -> "REAL"
        else -> null
    }

    private fun putValue(values: ContentValues, name: String, value: Any?) {
        when (value) {
            null -> values.putNull(name)
            is String -> values.put(name, value)
            is Long -> values.put(name, value)
            is Int -> values.put(name, value)
            is Short -> values.put(name, value)
            is Boolean -> values.put(name, if (value) 1 else 0)
            is Double -> values.put(name, value)
            is Float -> values.put(name, value)
        }
    }

    private fun readValue(cursor: Cursor, index: Int, type: Class<*>): Any = when {
        type == String::class.java -> cursor.getString(index)
        isType(type, Long::class) -> cursor.getLong(index)
        isType(type, Int::class) -> cursor.getInt(index)
        isType(type, Short::class) -> cursor.getShort(index)
        isType(type, Boolean::class) -> cursor.getInt(index) != 0
        isType(type, Double::class) -> cursor.getDouble(index)
        else -> cursor.getFloat(index)
    }

    /** Sets a field, converting a generated Long key to the field's integer type. */
    private fun setValue(field: Field, target: Any, value: Any) {
        val converted = when {
            value !is Long -> value
            isType(field.type, Int::class) -> value.toInt()
            isType(field.type, Short::class) -> value.toShort()
            else -> value
        }
        field.set(target, converted)
    }
}

/** The query LitePal.where(..) returns: the conditions and their bind arguments, run by find(). */
class FluentQuery internal constructor(private val conditions: String, private val args: Array<String>) {

    fun <T : Any> find(modelClass: Class<T>): List<T> = LitePal.find(modelClass, conditions, args)
}
