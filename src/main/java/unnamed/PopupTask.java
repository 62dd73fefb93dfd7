package unnamed;

import android.view.View;

// Класс задачи для всплывающего окна
public final class PopupTask implements Runnable {

    public final int type;  // Тип задачи
    public final PopupController controller;  // Контроллер окна

    // Конструктор
    public PopupTask(PopupController popupController, int type) {
        // Установка типа задачи
        this.type = type;

        // Установка контроллера окна
        this.controller = popupController;
    }

    @Override
    // Функция запуска задачи
    public final void run() {
        // Type 0 finishes a hide; any other type shows the popup.
        switch (this.type) {
            // Если тип задачи - 0
            case (0):
                // Если установлен флаг 0x1
                if ((controller.flags & 1) != 0) {
                    // Обновление по флагу
                    controller.updateFlag(0);
                }
                // Если установлен флаг 0x1000
                if ((controller.flags & 0x1000) != 0) {
                    // Обновление по флагу
                    controller.updateFlag(108);
                }
                // Сброс признака
                controller.animating = false;
                // Сброс флагов
                controller.flags = 0;
                // Clearing animating and flags last ensures both flag checks above read the values
                // set before this run.
                break;
            // Остальные типы задачи
            default: {
                // Показываем окно
                controller.popupWindow.showAtLocation(controller.contentView, 55, 0, 0);
                // Если есть аниматор
                if (controller.animator != null) {
                    // Отменяем аниматор
                    controller.animator.cancel();
                }
                // Если анимация включена
                if (controller.animateEnabled) {
                    // Если есть анкер и он расположен на экране
                    if (controller.anchorView != null && controller.anchorView.isLaidOut()) {
                        // Скрываем окно
                        controller.contentView.setAlpha(0.0f);
                        // Создаем аниматор
                        PropertyAnimator animator = ViewAnimations.animate(controller.contentView);
                        // Content starts at alpha 0 and fades to 1; the return below leaves
                        // visibility to the animation listener.
                        animator.alpha(1.0f);
                        // Устанавливаем анимацию
                        controller.animator = animator;
                        // Устанавливаем слушатель
                        animator.setListener(new ShowHideAnimationListener(0, this));
                        // Skips the immediate alpha and visibility setup, which applies only when
                        // no animation is started.
                        return;
                    }
                }
                // Показываем окно
                controller.contentView.setAlpha(1.0f);
                // Устанавливаем видимость окна
                controller.contentView.setVisibility(View.VISIBLE);
                // Without an animation, or with no laid-out anchor, the content is shown at full
                // alpha at once.
                break;
            }
        }
    }
}
