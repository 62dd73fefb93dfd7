package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Closeable;

// Класс подключения к базе данных
public interface DatabaseConnection extends Closeable {
    // Запуск SQL-запроса
    void execSql(String sql);

    // Получение подготовленного SQL-запроса
    SqliteStatementWrapper compileStatement(String sql);

    /**
     * Takes positional arguments; the SQL they bind to is not part of this call.
     */
    void execute(Object[] objects);

    // Запуск запроса
    Cursor query(QueryArgs query);

    // Обновление данных
    int update(ContentValues contentValues, Object[] objects);

    // Начало транзакции
    void beginTransaction();

    // Завершение транзакции
    void endTransaction();

    // Откат транзакции
    void rollback();

    // Подтверждение транзакции
    void commit();

    // Установка транзакции на успешное выполнение
    void setTransactionSuccessful();

    // Проверка на транзакцию
    boolean inTransaction();

    // Проверка подключения к базе данных
    boolean isOpen();

    // Проверка на чтение
    boolean isReadOnly();
}
