package unnamed;

import android.widget.TextView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.utilities.component.image.VelvezaSubsamplingScaleImageView;
import com.velveza.aidata.plus.utilities.exception.CreateCacheException;
import com.velveza.exception.StorageNotEnoughException;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;

// Класс обратного вызова для полноэкранного фрагмента
public final class FullScreenCallback implements SingleArgFunction {

    /**
     * Selects the branch in invoke: 0 handles an API response, 1 a load state, any other value a
     * Boolean trigger.
     */
    public final int type;  // Тип обратного вызова

    public final FullScreenFragment fragment;  // Фрагмент для обратного вызова


    // Конструктор
    public FullScreenCallback(FullScreenFragment fullScreenFragment, int type) {
        this.type = type;
        this.fragment = fullScreenFragment;
    }

    // Обработка состояния загрузки изображения
    private static final void handleLoadState(FullScreenFragment fullScreenFragment, LoadState loadState) {
        // Если загрузка состояния - это LoadSuccess
        if (loadState instanceof LoadSuccess) {
            // Получаем строку с информацией о загрузке
            String string = fullScreenFragment.getString(R.string.fullscreen_msg_image_buffering_and_block_alignment);
            // Убеждаемся что строка не пустая
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Получаем привязку
            FileBackupFailedBinding binding = fullScreenFragment.binding;
            // Если привязка не инициализирована
            if (binding == null) {
                // Выбрасываем исключение
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                // Never reached; throwUninitializedPropertyAccessException is expected to throw,
                // and this throw ends the path for the compiler.
                throw null;
            }
            // Устанавливаем текст на поле
            ((TextView) binding.messageText).setText(string);

            // Получаем привязку
            FileBackupFailedBinding binding2 = fullScreenFragment.binding;
            // Если привязка не инициализирована
            if (binding2 == null) {
                // Выбрасываем исключение
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Получаем изображение
            VelvezaSubsamplingScaleImageView velvezaSubsamplingScaleImageView = (VelvezaSubsamplingScaleImageView) binding2.imageView;

            // The loaded file is put into the view only while the user is not touching it and no
            // source has been set yet, so a displayed image is not replaced.
            if (!velvezaSubsamplingScaleImageView.touching && !velvezaSubsamplingScaleImageView.sourceSet) {
                // Получаем файл
                Object file = ((LoadSuccess) loadState).file;
                // Файл используется, только если он существует
                File existingFile = (File) (!((File) file).exists() ? null : file);

                // Если файл существует
                if (existingFile != null) {
                    // Получаем привязку
                    FileBackupFailedBinding binding3 = fullScreenFragment.binding;
                    if (binding3 != null) {
                        // Загружаем изображение
                        VelvezaSubsamplingScaleImageView.loadImage((VelvezaSubsamplingScaleImageView) binding3.imageView, existingFile);
                    } else {
                        // Выбрасываем исключение
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        } else if (loadState instanceof LoadProgress) {
            // Получаем процент загрузки
            int percent = ((LoadProgress) loadState).percent;
            // Example: percent 42 gives the loading text followed by " (42%)"; at 100 or more the
            // decoding text is shown with no percent.
            String string;
            // Если процент не меньше 100
            if (percent >= 100) {
                // Получаем строку с информацией о декодировании
                string = fullScreenFragment.getString(R.string.fullscreen_msg_decoding_or_converting_image);
            } else {
                // Получаем строку с информацией о загрузке
                string = fullScreenFragment.getString(R.string.fullscreen_msg_loading_original_image) + " (" + percent + "%)";
            }
            // Убеждаемся что строка не null
            Intrinsics.checkNotNull(string);
            // Получаем привязку
            FileBackupFailedBinding binding4 = fullScreenFragment.binding;
            // Если привязка не инициализирована
            if (binding4 == null) {
                // Выбрасываем исключение
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Устанавливаем текст на поле
            ((TextView) binding4.messageText).setText(string);
            // Получаем привязку
            FileBackupFailedBinding binding5 = fullScreenFragment.binding;
            // Если привязка не инициализирована
            if (binding5 == null) {
                // Выбрасываем исключение
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Устанавливаем видимость поля
            ((TextView) binding5.messageText).setVisibility(0);
        } else {
            // Если загрузка не удалась
            if (!(loadState instanceof LoadFailure)) {
                // LoadState is expected to be only success, progress or failure; any other subtype
                // throws.
                throw new NoWhenBranchMatchedException();
            }
            // Получаем привязку
            FileBackupFailedBinding binding6 = fullScreenFragment.binding;
            // Если привязка не инициализирована
            if (binding6 == null) {
                // Выбрасываем исключение
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Если изображение не загружено
            if (!((VelvezaSubsamplingScaleImageView) binding6.imageView).isImageLoaded()) {
                // With no image shown yet, onActionSuccess is still called even though the load
                // failed.
                fullScreenFragment.onActionSuccess();
            }
            // Получаем привязку
            FileBackupFailedBinding binding8 = fullScreenFragment.binding;
            // Если привязка не инициализирована
            if (binding8 == null) {
                // Выбрасываем исключение
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Устанавливаем видимость поля
            ((TextView) binding8.messageText).setVisibility(8);
            // Получаем ошибку
            Exception e = ((LoadFailure) loadState).error;
            String string;
            // Если ошибка - это StorageNotEnoughException
            if (e instanceof StorageNotEnoughException) {
                // Получаем строку с информацией об ошибке
                string = fullScreenFragment.getString(R.string.error_no_enough_storage);
            } else if (e instanceof CreateCacheException) {
                // Получаем строку с информацией об ошибке
                string = fullScreenFragment.getString(R.string.error_unable_to_create_image_cache);
            } else {
                // Получаем строку с информацией об ошибке
                string = fullScreenFragment.getString(R.string.error_decoding_is_not_supported_on_this_image_format);
            }
            // Убеждаемся что строка не null
            Intrinsics.checkNotNull(string);
            // The snackbar is shown only while the full-screen view is visible and attached;
            // otherwise the stored reference is cleared.
            if (fullScreenFragment.isFullScreenVisible() && fullScreenFragment.hasActivity()) {
                // Получаем активность
                EzSyncFullScreenActivity ezSyncFullScreenActivity = fullScreenFragment.activity;
                // Если активность не null, показываем сообщение
                MessageBar showSnackbar = ezSyncFullScreenActivity != null ? FileUtils.showSnackbar(ezSyncFullScreenActivity, string) : null;
                // Сохраняем сообщение
                fullScreenFragment.snackbar = showSnackbar;
            } else {
                // Сбрасываем сообщение
                fullScreenFragment.snackbar = null;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                ActionResult apiResponse = (ActionResult) obj;
                // Если ответ успешный
                if (apiResponse instanceof ActionSuccess) {
                    this.fragment.onActionSuccess();
                } else {
                    // Иначе это должна быть ошибка
                    if (!(apiResponse instanceof ErrorResult2)) {
                        // ActionResult is expected to be only ActionSuccess or ErrorResult2 here.
                        throw new NoWhenBranchMatchedException();
                    }
                    this.fragment.onActionFailed();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                LoadState loadState = (LoadState) obj;
                handleLoadState(this.fragment, loadState);
                return UnitValue.INSTANCE;
            }
            default: {
                // The Boolean is never read; any value triggers a reload of the files and an
                // update of the grid span.
                Boolean bool = (Boolean) obj;
                // Запускаем загрузку файлов
                this.fragment.loadFiles();
                // Обновляем сетку
                this.fragment.updateGridSpan();
                return UnitValue.INSTANCE;
            }
        }
    }
}
